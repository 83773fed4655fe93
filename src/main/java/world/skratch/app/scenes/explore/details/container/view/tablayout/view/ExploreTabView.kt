/*
 * Shows a horizontal tab list that stays in step with a ViewPager. Tapping a tab in the TabAdapter
 * sets the pager's current item. When the pager changes page, the adapter's selected index is
 * updated, the list is refreshed and it scrolls to that tab. The two are linked only after
 * viewPager is assigned; until then, taps do nothing.
 */
package world.skratch.app.scenes.explore.details.container.view.tablayout.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import kotlinx.android.synthetic.main.view_explore_tab.view.*
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.adapter.TabAdapter
import world.skratch.app.scenes.explore.details.container.tabs.model.ExploreTab
import world.skratch.app.scenes.view.recyclerview.AppHorizontalLayoutManager
import app.ui.base.BaseLayoutView
import app.ui.view.addPageChangeListener
import app.ui.view.dpToPx
import app.ui.view.setHeight
import app.ui.view.showGone

class ExploreTabView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int {
        return R.layout.view_explore_tab
    }

    // Moves the pager to the tab picked in the list
    private val adapter = TabAdapter { position ->
        viewPager?.currentItem = position
    }

    // Marks the tab of the shown page and keeps it in sight
    private val pageListener: (Int) -> Unit = { position ->
        adapter.selectedIndex = position
        adapter.notifyDataSetChanged()
        recyclerViewET.smoothScrollToPosition(position)
    }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            // The value is only forwarded to contentLayoutET; the starting 0f does not run this
            // setter.
            contentLayoutET.radius = field
        }

    /**
     * Collapsing hides the list and divider and shrinks the content box from 111dp to 22dp,
     * converted to pixels and truncated to Int.
     */
    var contentVisible: Boolean = true
        set(value) {
            field = value
            recyclerViewET.showGone(field)
            viewDividerET.showGone(field)
            contentLayoutET.setHeight(
                if (field) {
                    context.dpToPx(111f)
                } else {
                    context.dpToPx(22f)
                }.toInt()
            )
        }

    var items: List<ExploreTab>? = null
        set(value) {
            field = value
            // The layout manager and adapter are attached on the first assignment only; later
            // assignments just swap the items and refresh the whole list.
            if (recyclerViewET.adapter == null) {
                recyclerViewET.layoutManager = AppHorizontalLayoutManager(context)
                recyclerViewET.adapter = adapter
            }
            adapter.items = field
            adapter.notifyDataSetChanged()
        }

    var viewPager: ViewPager? = null
        set(value) {
            field = value
            field?.apply {
                addPageChangeListener(pageListener)
            }
        }
}
