/*
 * Callbacks for place selection on the map: adding, selecting or removing places by name, and
 * clicks on territories, regions, cities, COVID entries and memory marks.
 */
package app.map.marker

import world.skratch.app.services.manager.places.model.places.PlaceType

interface PlaceSelectionListener {
    fun onPlaceSelected(placeName: String)
    fun onPlaceAdded(placeName: String, placeType: PlaceType)
    fun onPlaceRemoved(placeName: String)
    fun onTerritoryClick(territoryId: String)
    fun onRegionClick(regionId: String)
    fun onCityClick(cityId: String, fromList: Boolean)
    fun onCovidClick(territoryId: String?)
    fun onMemoryMarkClick(placeId: String?, index: Int?)
}
