/*
 * Horizontal sub-tab strip backed by a SubTabAdapter that can be linked to a ViewPager. Setting
 * items installs the layout manager and adapter on first use, then refreshes the list. Setting
 * viewPager registers a page-change listener that moves the adapter's selected index to each new
 * page. The adapter is built with a SubTabPageChangeListener that holds this view.
 */
package world.skratch.app.scenes.explore.details.container.view.subtablayout.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import app.ui.view.addPageChangeListener
import kotlinx.android.synthetic.main.view_explore_tab_sub.view.*
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.model.ExploreTab
import world.skratch.app.scenes.explore.details.container.tabs.subtabs.SubTabAdapter
import world.skratch.app.scenes.explore.details.container.subtabs.view.SubTabPageChangeListener
import world.skratch.app.scenes.view.recyclerview.AppHorizontalLayoutManager
import app.ui.base.BaseLayoutView

class ExploreSubTabView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

  override fun getLayoutRes(): Int =
    R.layout.view_explore_tab_sub

  var items: List<ExploreTab>? = null
    set(value) {
      field = value
      // Checking for an existing adapter makes setup run only once, so later item updates reuse
      // the same layout manager.
      if (recyclerViewET.adapter == null) {
        recyclerViewET.layoutManager = AppHorizontalLayoutManager(context)
        recyclerViewET.adapter = adapter
      }
      adapter.items = value
      adapter.notifyDataSetChanged()
    }

  val adapter = SubTabAdapter(SubTabPageChangeListener(this))

  var viewPager: ViewPager? = null
    set(value) {
      field = value
      // Assigning null only stores the field and adds no listener.
      value?.addPageChangeListener { index ->
        adapter.selectedIndex = index
        adapter.notifyDataSetChanged()
      }
    }

  val currentItem: Int
    get() = viewPager?.currentItem ?: 0
}
