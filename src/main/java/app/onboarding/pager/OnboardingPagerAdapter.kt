/*
 * Serves a fixed list of prebuilt pages to a ViewPager. Each page's view is added to the container
 * when it is instantiated and is returned as its own key, so isViewFromObject is an identity check
 * and destroyItem removes that same view.
 */
package app.onboarding.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class OnboardingPagerAdapter : PagerAdapter() {

    var views = arrayListOf<View>()

    override fun instantiateItem(
        container: ViewGroup,
        position: Int
    ): Any {
        val view = views[position].also {
            container.addView(it)
        }
        return view
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int, obj: Any
    ) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
}
