/*
 * Shows airports in a pager whose height follows the list size. Each assignment to airPorts passes
 * the list to the one AirportPagerAdapter, refreshes it and resizes the pager.
 */
package world.skratch.app.scenes.explore.details.transport.view.aiports

import android.content.Context
import android.util.AttributeSet
import app.explore.transport.airport.AirportPagerAdapter
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import app.ui.view.setHeight
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_explore_transport_section_airports.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreAirport

class ExploreTransportSectionAirportsView(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs) {

    /**
     * The listener is looked up when a click happens, so onAirportClickedListener can be assigned
     * or replaced after construction.
     */
    private val adapter = AirportPagerAdapter(context) {
        onAirportClickedListener?.invoke(it)
    }

    override fun getLayoutRes(): Int = R.layout.view_explore_transport_section_airports

    var airPorts: List<ExploreAirport>? = null
        set(value) {
            field = value
            // Both null and an empty list pass false to showGone.
            this.showGone(airPorts?.isNotEmpty() ?: false)
            // The adapter is attached on the first assignment only and is reused after that.
            if (viewPagerSA.adapter == null) viewPagerSA.adapter = adapter
            adapter.airports = airPorts
            // Height is (row dimension + 4dp) × min(size, 4). For example, seven airports give
            // four rows, and a null list gives height 0.
            adapter.notifyDataSetChanged()
            // Pager height fits at most four airport rows
            viewPagerSA.setHeight(
                ((context.resources.getDimension(R.dimen.heightExploreAirPortRow) +
                        context.dpToPx(4f)) *
                        (if ((adapter.airports?.size ?: 0) > 4) 4 else adapter.airports?.size ?: 0)).toInt()
            )
        }

    var onAirportClickedListener: ((airport: ExploreAirport) -> Unit)? = null
}
