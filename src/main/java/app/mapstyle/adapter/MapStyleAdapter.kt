/*
 * Renders a list of lockable map styles as rows with a thumbnail, a name, a lock icon, and a
 * darker text colour for the row whose id matches selectedId. A click goes through
 * StyleClickListener, which sets animateScroll and then calls itemSelectionListener. The owner
 * then updates styles and selectedId and calls scrollToSelected, which rebinds every row and
 * scrolls to the selected one. animateScroll is shared by the click listener, scrollToSelected and
 * onBindViewHolder. Binding the selected row plays one scale pulse and clears the flag.
 */
package app.mapstyle.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.animation.animateScaleAndBack
import app.ui.view.showGone
import app.ui.view.getColorCompat
import app.ui.view.inflate
import app.ui.view.loadImage
import kotlinx.android.synthetic.main.row_mapstyle.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.maptheme.model.MapStyle
import world.skratch.app.services.purchase.model.LockableFeature

class MapStyleAdapter(
    val recyclerView: RecyclerView,
    val itemSelectionListener: (LockableFeature<MapStyle>) -> Unit
) : RecyclerView.Adapter<MapStyleAdapter.StyleViewHolder>() {

    /**
     * When null, getItemCount reports 0, so onBindViewHolder is never asked for a position and its
     * non-null assertion holds.
     */
    var styles: List<LockableFeature<MapStyle>>? = null
    /**
     * Compared with each item's id; when null, no row matches, so none is highlighted and there is
     * no scroll target.
     */
    var selectedId: Int? = null
    /**
     * Chooses a smooth scroll over an instant jump and a pulse on the selected row; it is reset
     * after one pulse.
     */
    var animateScroll = false

    override fun getItemCount(): Int = styles?.size ?: 0

    inner class StyleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Owning adapter, used by the item click listener
        val adapter: MapStyleAdapter get() = this@MapStyleAdapter
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StyleViewHolder {
        return StyleViewHolder(parent.inflate(R.layout.row_mapstyle))
    }

    override fun onBindViewHolder(holder: StyleViewHolder, position: Int) {
        val feature = styles!![position]
        with(holder.itemView) {
            // A new listener is set on each bind because a recycled holder may now show a
            // different feature.
            setOnClickListener(StyleClickListener(holder, feature))

            imgRMSThumbnail.loadImage(
                feature.item.thumbnail,
                R.drawable.ic_mapstyle_placeholder
            )

            // Theme name
            tvRMSName.text = feature.item.name

            imgRMSLocked.showGone(feature.isLocked)

            // Change text colour if selected
            val isSelected = selectedId == feature.item.id
            tvRMSName.setTextColor(context.applicationContext.getColorCompat(if (isSelected) R.color.navy else R.color.navy_50))

            // For example, after a click on unlocked id 7, only the row for id 7 pulses, and it
            // pulses once.
            if (isSelected && animateScroll) {
                animateScaleAndBack()
                animateScroll = false
            }
        }
    }

    /**
     * If animate is false, it only rebinds. Otherwise, with ids [3, 7, 9] and selectedId 7, it
     * scrolls to index 1. A null selectedId or an id not found gives -1, which becomes null, so
     * there is no scroll.
     */
    fun scrollToSelected(animate: Boolean) {
        notifyDataSetChanged()
        if (animate) {
            // Scroll to selected position if possible
            val indexToScrollTo = styles?.indexOfFirst {
                val id = selectedId ?: return@indexOfFirst false
                it.item.id == id
            }?.takeIf { it != -1 }

            indexToScrollTo
                ?.also {
                    if (animateScroll) recyclerView.smoothScrollToPosition(it)
                    else recyclerView.scrollToPosition(it)
                }
        }
    }
}
