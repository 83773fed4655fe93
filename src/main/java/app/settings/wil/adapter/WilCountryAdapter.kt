/*
 * Lists WIL entries as two kinds of row: header entries get a plain header row, and every other
 * entry gets a country row with a flag, a name and a marker. Only country rows are bound. Each one
 * gets a click listener that sends the territory's place id to the adapter's itemClickListener.
 * Callers fill items directly and must notify the adapter themselves.
 */
package app.settings.wil.adapter

import app.ui.view.loadImage
import app.ui.view.getColorCompat
import app.ui.view.inflate
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R
import scenes.settings.wil.model.WilCountry
import scenes.settings.wil.model.WilHeader
import scenes.settings.wil.model.WilItem
import world.skratch.app.services.manager.places.model.markable.VisitedState
import app.ui.view.showGone

class WilCountryAdapter(
    val itemClickListener: WilItemClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<WilItem>()

    override fun getItemCount(): Int = items.size

    /**
     * View type 0 marks header rows and 1 marks all others. onCreateViewHolder must use the same
     * numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when(item) {
            is WilHeader -> 0
            else ->  1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is WilCountryViewHolder -> {
                // The cast assumes every non-header item is a WilCountry. Any other WilItem kind
                // throws ClassCastException here.
                val item = items[position] as WilCountry
                val territory = item.territory
                // A new listener is set on each bind and replaces the one from the holder's
                // previous position.
                holder.itemView.setOnClickListener(WilCountryClickListener(holder, territory))
                holder.itemView.findViewById<ImageView>(R.id.imgFlag).run {
                    // Set image
                    val asset = territory.place.flagAssetName ?: ""
                    loadImage(asset, R.drawable.ic_flag_placeholder)
                }
                holder.itemView.findViewById<TextView>(R.id.tvCountry).run {
                    text = territory.place.name
                }
                holder.itemView.findViewById<View>(R.id.viewNotLived).run {
                    // viewNotLived and imgLived get opposite flags from the same VisitedState.WIL
                    // check.
                    this.showGone(territory.visitedState != VisitedState.WIL)
                }
                holder.itemView.findViewById<AppCompatImageView>(R.id.imgLived).run {
                    this.showGone(territory.visitedState == VisitedState.WIL)
                    val color = holder.itemView.context.getColorCompat(R.color.colorWIL)
                    // The tint is set on every bind, whatever the visited state is.
                    backgroundTintList = ColorStateList.valueOf(color)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            0 -> WilHeaderViewHolder(parent.inflate(R.layout.row_wil_header))
            else -> WilCountryViewHolder(parent.inflate(R.layout.row_wil_country), this)
        }
    }

    inner class WilHeaderViewHolder(itemView: View): RecyclerView.ViewHolder(itemView)
    
    /**
     * Holds the adapter so WilCountryClickListener can reach its itemClickListener.
     */
    class WilCountryViewHolder(itemView: View, val adapter: WilCountryAdapter):
        RecyclerView.ViewHolder(itemView)
}
