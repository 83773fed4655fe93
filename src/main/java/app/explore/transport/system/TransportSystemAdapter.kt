/*
 * A RecyclerView adapter that lists transport systems with a thumbnail, city and name. Row taps go
 * to onItemClickListener with the tapped system.
 */
package app.explore.transport.system

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.view.inflate
import app.ui.view.loadImage
import app.ui.view.onClick
import kotlinx.android.synthetic.main.row_metrosystem.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreTransportSystem

class TransportSystemAdapter(
    val onItemClickListener: ((ExploreTransportSystem) -> Unit)
) : RecyclerView.Adapter<TransportSystemAdapter.SystemViewHolder>() {

    /**
     * Null gives zero rows, and a new list needs an adapter notify call to appear.
     */
    var systems: List<ExploreTransportSystem>? = null

    override fun getItemCount(): Int {
        return systems?.size ?: 0
    }

    override fun onBindViewHolder(holder: SystemViewHolder, position: Int) {
        val system = systems!![position]
        // Registered again on each bind so a recycled holder reports the system currently bound to
        // it.
        holder.itemView.onClick(true) { onItemClickListener.invoke(system) }
        // Makes the image follow the shape of the view's outline.
        holder.itemView.imgMetroImageRM.clipToOutline = true
        // A missing thumbnail URL is passed as an empty string rather than null.
        holder.itemView.imgMetroImageRM.loadImage(system.thumbnailUrl ?: "")
        holder.itemView.tvMetroCityRM.text = system.cityName
        holder.itemView.tvMetroNameRM.text = system.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemViewHolder {
        return SystemViewHolder(parent.inflate(R.layout.row_metrosystem))
    }

    inner class SystemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
