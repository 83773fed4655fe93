/*
 * Adapter for a list of map colors in which each row shows three color swatches, a name and a lock
 * icon for locked features. The caller sets items and selectedId, then calls scrollToSelected,
 * which rebinds every row. smoothScroll is a one-shot flag set by ColorClickListener. It chooses
 * smooth or instant scrolling, and the selected row's bind then consumes it.
 */
package app.maptheme.colors.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.animateScaleAndBack
import app.ui.view.inflate
import app.ui.view.setImageRes
import app.ui.view.showGone
import kotlinx.android.synthetic.main.row_mapcolors.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.purchase.model.LockableFeature

class ColorsAdapter(
  private val recyclerView: RecyclerView,
  val onItemSelected: (LockableFeature<MapColors>) -> Unit
) : RecyclerView.Adapter<ColorsAdapter.ColorViewHolder>() {

  var items: List<LockableFeature<MapColors>>? = null
  var selectedId: Int? = null
  var smoothScroll = false

  override fun getItemCount(): Int = items?.size ?: 0

  override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
    // This is reached only when getItemCount is nonzero, and that count is 0 while items is null.
    val item = items!![position]
    holder.itemView.run {
      // A new listener on each bind captures this position's item, so a recycled view never
      // reports the feature it showed before.
      setOnClickListener(ColorClickListener(this@ColorsAdapter, item))
      imgRMCVisited.setBackgroundColor(item.item.primaryParsedColor)
      imgRMCWantVisit.setBackgroundColor(item.item.secondaryParsedColor)
      imgRMCLived.setBackgroundColor(item.item.tertiaryParsedColor)

      tvRMCName.text = item.item.name
      imgRMCLocked.showGone(item.isLocked)

      val isSelected = selectedId == item.item.id
      // Both branches assign a value, so a recycled row never keeps the previous row's icons or
      // text color.
      imgRMCVisited.setImageRes(if (isSelected) R.drawable.ic_visited else 0)
      imgRMCWantVisit.setImageRes(if (isSelected) R.drawable.ic_heart_filled else 0)
      imgRMCLived.setImageRes(if (isSelected) R.drawable.ic_home else 0)
      tvRMCName.setTextColor(
        context.applicationContext.getColor(if (isSelected) R.color.navy else R.color.navy_50)
      )

      // The animation plays once per click because the flag is cleared here. scrollToSelected has
      // already read the flag before this rebind runs on the next layout pass.
      if (isSelected && smoothScroll) {
        animateScaleAndBack()
        smoothScroll = false
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
    val view = parent.inflate(R.layout.row_mapcolors)
    return ColorViewHolder(view)
  }

  /**
   * The parameter only decides whether to scroll at all. The field with the same name picks smooth
   * or instant scrolling.
   */
  fun scrollToSelected(smoothScroll: Boolean) {
    notifyDataSetChanged()
    if (smoothScroll) {

      // This is null only when items is null, and in that case no scroll happens.
      val selectedIndex = items?.indexOfFirst { it.item.id == selectedId }

      selectedIndex?.let {
        if (this.smoothScroll) {
          recyclerView.smoothScrollToPosition(it)
        } else {
          recyclerView.scrollToPosition(it)
        }
      }
    }
  }

  inner class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
