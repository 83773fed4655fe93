/*
 * Shows filter rows in a RecyclerView, binding flag image, territory name and video count for each
 * row. Each bind attaches a new LocationClickListener, which reaches the adapter's callback
 * through the inner view holder.
 */
package app.location.filter.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.inflate
import app.ui.view.loadImage
import app.location.filter.model.FilterLocationItem
import kotlinx.android.synthetic.main.row_filter_location.view.*
import world.skratch.app.R

class LocationFilterAdapter(
    val clickListener: (filter: String) -> Unit
) : RecyclerView.Adapter<LocationFilterAdapter.LocationViewHolder>() {

    /**
     * The caller sets this and then calls notifyDataSetChanged; null shows an empty list.
     */
    var items: List<FilterLocationItem>? = null


    override fun getItemCount(): Int = items?.size ?: 0


    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val item = items!![position]
        val itemView = holder.itemView
        itemView.setOnClickListener(LocationClickListener(holder, item))

        // A null flag, as on the no-location row, shows a fixed icon; otherwise the flag asset
        // loads with a placeholder.
        if (item.flagAssetName != null) {
            itemView.imgFlag.loadImage(
                item.flagAssetName,
                R.drawable.ic_flag_placeholder
            )
        } else {
            itemView.imgFlag.loadImage(R.drawable.ic_no_location_data)
        }
        itemView.tvTerritoryName.text = item.territoryName
        itemView.tvCount.text = item.videoCount.toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder =
        LocationViewHolder(parent.inflate(R.layout.row_filter_location))

    /**
     * Inner so that a holder can hand the click listener its enclosing adapter.
     */
    inner class LocationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val adapter: LocationFilterAdapter
            get() = this@LocationFilterAdapter
    }

}
