/*
 * Renders one pager page of airport rows inside root_layout_ta. Setting airports waits until the
 * container is measured and then rebuilds the rows. Each row is sized to the container width and a
 * fixed row height, and its taps go to onAirportClickedListener.
 */
package app.explore.transport.airport

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import app.ui.base.BaseLayoutView
import app.ui.view.afterMeasured
import app.ui.view.dpToPx
import app.ui.view.onClick
import kotlinx.android.synthetic.main.page_explore_transport_airport.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreAirport

class AirportPageView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    BaseLayoutView(context, attrs) {

    var onAirportClickedListener: ((ExploreAirport) -> Unit)? = null
    var airports: List<ExploreAirport>? = null
        set(value) {
            field = value
            // Deferred until measured because airportWidth reads the container width, which is
            // zero before layout.
            root_layout_ta.afterMeasured {
                // Clearing first means a repeated assignment replaces the rows instead of
                // appending to them.
                root_layout_ta.removeAllViews()
                // Reads the property at measure time, so the latest assigned list is the one
                // drawn.
                airports?.forEach { airport ->
                    val rowView = AirportRowView(context)
                    rowView.layoutParams = ViewGroup.LayoutParams(airportWidth, airportHeight)
                    rowView.airport = airport
                    rowView.onClick {
                        onAirportClickedListener?.invoke(airport)
                    }
                    root_layout_ta.addView(rowView)
                }
            }
        }
    private val airportWidth
        get() = root_layout_ta.width

    // Row height is the dimension resource plus 4 dp of spacing, truncated to whole pixels. For
    // example, 60 px plus 8 px gives 68.
    private val airportHeight
        get() = context.resources.getDimension(R.dimen.heightExploreAirPortRow)
            .plus(context.dpToPx(4f))
            .toInt()

    override fun getLayoutRes(): Int = R.layout.page_explore_transport_airport
}
