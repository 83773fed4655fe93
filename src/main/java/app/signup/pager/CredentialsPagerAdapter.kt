/*
 * Serves an array of prebuilt views as ViewPager pages and adds or removes them from the container
 * directly, so each page object is its own view.
 */
package app.signup.pager

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import signup.email.EmailInputView
import signup.email.EmailLinkView
import signup.phone.PhoneInputView
import signup.pin.PinInputView

class CredentialsPagerAdapter(val context: Context) : PagerAdapter() {

    var views: Array<View>? = null
    var emailCallbacks: EmailInputView? = null
    var phoneCallbacks: EmailLinkView? = null
    var pinCallbacks: PhoneInputView? = null
    var stepListener: PinInputView? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    /**
     * With no views set, the pager has no pages; instantiateItem assumes views is not null.
     */
    override fun getCount(): Int = if (views != null) views!!.size else 0

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views!![position]
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes the pager drop and rebuild every page when refreshPages runs, so a
        // replaced views array takes effect.
        return PagerAdapter.POSITION_NONE
    }

    fun refreshPages() = notifyDataSetChanged()
}
