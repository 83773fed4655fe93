/*
 * Shows region open-state entries in a RecyclerView, one row per entry, with an outline image,
 * name and open-state text. Tapping a row sends that entry's Region to the onRegionClicked
 * callback. Assigning regions does not refresh the list by itself, so a change needs an adapter
 * notify call.
 */
package app.covid.region

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.covid.usastates.model.CovidUsaStateOpenState
import app.ui.view.inflate
import app.ui.view.loadImage
import app.util.setOpenStateText
import kotlinx.android.synthetic.main.row_covid_usastate.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.Region

class RegionAdapter(val onRegionClicked: ((Region) -> Unit)) : RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {

    /**
     * Null means no data, and getItemCount then reports zero rows.
     */
    var regions: List<CovidUsaStateOpenState>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(parent.inflate(R.layout.row_covid_usastate))
    }

    override fun getItemCount(): Int {
        return regions?.size ?: 0
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        // Relies on regions being set whenever getItemCount is above zero.
        val usaState = regions!![position]
        // The listener is set again on every bind because holders are recycled, and capturing
        // usaState ties the tap to the row's current place.
        holder.itemView.setOnClickListener { onRegionClicked.invoke(usaState.place) }
        holder.itemView.imgStateOutlineCU
            .loadImage(usaState.place.regionOutlineRes ?: R.drawable.ic_region)
        holder.itemView.tvStateNameCU.text = usaState.place.name
        holder.itemView.tvCovidOpenStateCU.setOpenStateText(usaState.covidOpenState)
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
