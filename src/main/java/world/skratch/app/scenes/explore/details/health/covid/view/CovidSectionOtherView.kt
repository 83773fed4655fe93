/*
 * Fills five rows (masks, restaurants, public transport, businesses and attractions) from a
 * CovidInfo and reports a tap on any row to onItemClickedListener as that row's fixed string key.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_covid_section_other.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidInfo

class CovidSectionOtherView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    var covidInfo: CovidInfo? = null
        set(value) {
            // Values are copied as they are with no fallback, so a null covidInfo or a null field
            // gives each affected row a null value.
            field = value
            covidInfoMask.value = value?.masks
            covidInfoRestaurants.value = value?.restaurants
            covidInfoPublicTransport.value = value?.publicTransportation
            covidInfoBusiness.value = value?.businesses
            covidInfoAttractions.value = value?.attractions
        }

    var onItemClickedListener: ((String) -> Unit)? = null

    override fun onPostInit() {
        // Keys are fixed per row and do not depend on covidInfo, and with no listener set, taps
        // are ignored.
        covidInfoMask.setOnClickListener {
            onItemClickedListener?.invoke("covid_other_mask")
        }
        covidInfoRestaurants.setOnClickListener {
            onItemClickedListener?.invoke("covid_other_restaurant")
        }
        covidInfoPublicTransport.setOnClickListener {
            onItemClickedListener?.invoke("covid_other_publictransport")
        }
        covidInfoBusiness.setOnClickListener {
            onItemClickedListener?.invoke("covid_other_business")
        }
        covidInfoAttractions.setOnClickListener {
            onItemClickedListener?.invoke("covid_other_attractions")
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_section_other

}
