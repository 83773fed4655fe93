/*
 * Callbacks for row taps and mark-button taps in the territory list.
 */
package app.ixrobex.adapter

import app.ixrobex.model.AlreBexItem

interface IxroBexCitiesListener {

    fun onItemClicked(item: AlreBexItem)

    fun onRegionVisitedClicked(regionOd: String)

    fun onCityVisitedClicked(cityId: String)

    fun onCityWantVisitClicked(cityId: String)
}
