/*
 * Renders a RecyclerView list of city rows, section headers and dividers, with a layout for each
 * row picked from the runtime type of each CityListItem. The caller fills the public items list
 * and sends change notifications itself. Row taps and the two state buttons report back through
 * the CityActionListener given at construction.
 */
package app.places.cities.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.places.cities.model.CityListItem
import app.places.cities.model.CityListItem.CityItem
import app.places.cities.model.CityListItem.HeaderItem
import app.ui.view.inflate
import app.ui.view.onClick
import app.ui.view.loadImage
import world.skratch.app.R
import world.skratch.app.scenes.view.visitedstatebutton.VisitedStateButton
import world.skratch.app.services.manager.places.model.markable.VisitedState

/**
 * Adapter for city list on cities tab.
 */
class CityListAdapter(
    val clickListener: CityActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Mutable and filled by the caller, which must notify the adapter after changing it.
     */
    val items = ArrayList<CityListItem>()

    override fun getItemCount(): Int {
        return this.items.size
    }

    /**
     * Codes must match onCreateViewHolder: 0 is a city row, 1 a header, and anything else, which
     * here can only be DividerItem, gets 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is CityItem -> 0
            is HeaderItem -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is CityViewHolder) {
            // The holder type came from getItemViewType for this same position, so the item is a
            // CityItem; a mismatch would throw ClassCastException.
            item as CityItem

            val view = holder.itemView

            // A fresh listener on every bind makes a recycled view open the city it currently
            // shows.
            view.setOnClickListener(CityClickListener(this, holder, item))

            view.findViewById<TextView>(R.id.tvRCCCity).text = item.city.place.name

            view.findViewById<AppCompatImageView>(R.id.imgRCCRegion)
                .loadImage(item.city.place.cityIcon ?: R.drawable.ic_location, R.drawable.ic_location)

            // The non-null assertion on the place id throws when the button is tapped if the place
            // has no id.
            view.findViewById<VisitedStateButton>(R.id.btnRCCVisit).onClick(true) { clickListener.onVisitClick(item.city.place.id!!) }
            view.findViewById<VisitedStateButton>(R.id.btnRCCWantVisit).onClick(true) { clickListener.onWantVisitClick(item.city.place.id!!) }

            // A null visitedState leaves the visit button inactive.
            view.findViewById<VisitedStateButton>(R.id.btnRCCVisit).setActive(item.city.visitedState?.isVisited ?: false)
            view.findViewById<VisitedStateButton>(R.id.btnRCCWantVisit).setActive(item.city.visitedState == VisitedState.WANT_VISIT)

            return
        }

        if (holder is HeaderViewHolder) {
            // The header layout root is itself a TextView.
            item as HeaderItem

            val title = item.title

            (holder.itemView as TextView).text = title

            return
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> CityViewHolder(parent.inflate(R.layout.row_rc_cities))
            1 -> HeaderViewHolder(parent.inflate(R.layout.row_rc_cities_header))
            else -> DividerViewHolder(parent.inflate(R.layout.row_rc_cities_divider))
        }
    }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
