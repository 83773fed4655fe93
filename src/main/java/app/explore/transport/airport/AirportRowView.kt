/*
 * A single airport row whose airport setter copies the name, location and code into its text
 * views. Assigning null empties all three.
 */
package app.explore.transport.airport

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_explore_transport_airport.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreAirport

class AirportRowView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    BaseLayoutView(context, attrs) {

    // Text updates only on assignment, so changing the row means assigning an airport again.
    var airport: ExploreAirport? = null
        set(value) {
            field = value
            tvAirportNameTA.text = value?.name
            tvAirportCityTA.text = value?.location
            tvAiportCodeTA.text = value?.code
        }

    override fun getLayoutRes(): Int = R.layout.view_explore_transport_airport
}
