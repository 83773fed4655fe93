/*
 * Shows a list of territory rows, each with a flag, a name, a current-location marker and buttons
 * for marking visits. Each bind reads one item's visited state and current-location flag to pick
 * which buttons show and which look active. Button taps hand the item's territory id to the
 * listener, and row taps pass the whole item through ItemClickHandler.
 */
package app.ixrobex.adapter

import app.ui.view.inflate
import app.ui.view.onClick
import app.ui.view.loadImage
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ixrobex.model.AlreBexItem
import app.ui.view.showGone
import com.bumptech.glide.RequestManager
import kotlinx.android.synthetic.main.row_mark_territory.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.markable.VisitedState

class IxroBexCitiesAdapter(
        val listener: IxroBexCitiesListener,
        private val requestManager: RequestManager) : RecyclerView.Adapter<IxroBexCitiesAdapter.IxroBexCitiesViewHolder>() {

    private val items = ArrayList<AlreBexItem>()

    /**
     * Returns the backing list itself rather than a copy, so callers change the rows by editing
     * this list.
     */
    fun getItems() = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: IxroBexCitiesViewHolder, position: Int) {
        val item = items[position]
        with(holder.itemView) {
            // Handlers are set again on every bind, so a recycled row drops the old item's
            // handlers and reports the item now at this position.
            setOnClickListener(ItemClickHandler(holder, item))
            btnRMRVisit.onClick(true) { listener.onCityVisitedClicked(item.territoryId) }
            btnRMRWantVisit.onClick(true) { listener.onCityWantVisitClicked(item.territoryId) }
            btnRMWil.onClick(true) { listener.onRegionVisitedClicked(item.territoryId) }
            imgFlag.loadImage(item.flagAssetName ?: "", R.drawable.ic_flag_placeholder, glide = requestManager, radius = 75)
            tvCountry.text = item.territoryName
            tvCurrentCountry.showGone(item.isCurrentLocation)
            // For a current-location row, both mark buttons are hidden. For any other row, the
            // visit button is hidden only when the state is WIL, while the want-visit button
            // stays.
            val showMarkVisits = !item.isCurrentLocation && item.visitedState != VisitedState.WIL
            val showMarkWantVisits = !item.isCurrentLocation
            btnRMRVisit.showGone(showMarkVisits)
            btnRMRWantVisit.showGone(showMarkWantVisits)
            btnRMRVisit.setActive(item.visitedState == VisitedState.VISITED)
            btnRMRWantVisit.setActive(item.visitedState == VisitedState.WANT_VISIT)
            // btnRMWil appears only in the WIL state, in effect taking the visit button's place,
            // and its tap reports onRegionVisitedClicked.
            btnRMWil.showGone(item.visitedState == VisitedState.WIL)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IxroBexCitiesViewHolder {
        return IxroBexCitiesViewHolder(
                parent.inflate(R.layout.row_mark_territory))
    }

    inner class IxroBexCitiesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Lets click handlers outside the adapter reach its listener.
        val adapter: IxroBexCitiesAdapter
            get() = this@IxroBexCitiesAdapter
    }
}
