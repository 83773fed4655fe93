/*
 * Renders one tab of the explore tab strip: the icon and title come from an ExploreTab, and the
 * current flag switches the icon background, icon tint and title font between a selected and an
 * unselected look. Both setters call updateUi, which reapplies everything, so they can be set in
 * any order.
 */
package world.skratch.app.scenes.explore.details.container.view.tablayout.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import kotlinx.android.synthetic.main.view_explore_tab_item.view.*
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.model.ExploreTab
import app.ui.base.BaseLayoutView
import app.ui.view.CircularFont
import app.ui.view.getColorCompat
import app.ui.view.setFont
import world.skratch.app.ui.view.setupRoot

class ExploreTabItemView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes() = R.layout.view_explore_tab_item

    /**
     * Reassigning redraws the tab; the tab's iconRes must be non-null because updateUi
     * force-unwraps it.
     */
    var exploreTabItem: ExploreTab? = null
        set(value) {
            field = value
            updateUi()
        }

    var current = false
        set(value) {
            field = value
            updateUi()
        }

    override fun initViews() {
        rootLayoutET.setupRoot()
    }

    private fun updateUi() {
        // With no tab set, the icon and title keep their current content, but the selection
        // styling below is still applied.
        exploreTabItem?.apply {
            imgIconET.setImageResource(this.iconRes!!)
            tvTitleET.text = this.title
        }

        val iconBackgroundRes = if (current) {
            R.drawable.dot
        } else {
            R.drawable.ring_2dp
        }

        val iconTint =
            ColorStateList.valueOf(context.getColorCompat(if (current) R.color.white else R.color.newPrimary))

        val circularFont = if (current) {
            CircularFont.CIRCULAR_BOLD
        } else {
            CircularFont.CIRCULAR_BOOK
        }

        imgIconET.setBackgroundResource(iconBackgroundRes)
        imgIconET.imageTintList = iconTint
        tvTitleET.setFont(circularFont)
    }


}
