/*
 * Draws one sub-tab label whose look depends on whether it is current. The current tab gets the
 * explore_subtab tint, bold font and newPrimary text colour. Other tabs get a transparent tint,
 * book font and navy_50 text. Setting either exploreTabItem or current calls refresh, which
 * rebuilds the whole appearance from both values.
 */
package world.skratch.app.scenes.explore.details.container.view.subtablayout.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import app.ui.view.getColorCompat
import kotlinx.android.synthetic.main.view_explore_tab_sub_item.view.*
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.tabs.model.ExploreTab
import app.ui.base.BaseLayoutView
import app.ui.view.CircularFont
import app.ui.view.setFont

class ExploreSubTabItemView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {
  override fun getLayoutRes(): Int =
    R.layout.view_explore_tab_sub_item

  var exploreTabItem: ExploreTab? = null
    set(value) {
      field = value
      refresh()
    }

  var current = false
    set(value) {
      field = value
      refresh()
    }

  fun refresh() {
    // A null item clears the title text.
    tvTabTitleTSI.text = exploreTabItem?.title
    val bgColor = if (current) context.getColorCompat(R.color.explore_subtab) else Color.TRANSPARENT
    val bgColorStateList = ColorStateList.valueOf(bgColor)

    val font = if (current) CircularFont.CIRCULAR_BOLD else CircularFont.CIRCULAR_BOOK
    val textColor = context.getColorCompat(if (current) R.color.newPrimary else R.color.navy_50)

    tvTabTitleTSI.run {
      // The tint is applied to the title view's background, not to the whole item.
      backgroundTintList = bgColorStateList
      setFont(font)
      setTextColor(textColor)
    }
  }
}
