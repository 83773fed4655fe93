/*
 * Shows a list of PowerUpModalRcItem as pages, each one a TextView inflated per position, with a
 * new flag added at the end when the item is marked. Pages are added to the container when created
 * and removed when destroyed, and the view itself is each page's key.
 */
package app.powerups.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.powerups.model.PowerUpModalRcItem
import app.ui.view.addNewFlagToEnd
import app.ui.view.inflate
import world.skratch.app.R

class PowerUpPagerAdapter : PagerAdapter() {
    /**
     * A null list gives zero pages.
     */
    var items: List<PowerUpModalRcItem>? = null

    override fun getCount() = items?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate(R.layout.page_pu_modal_rc_message) as TextView
        val item = items?.get(position)
        view.text = item?.text
        if (item?.isNew == true) {
            view.addNewFlagToEnd()
        }

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any) = view == obj
}
