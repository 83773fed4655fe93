package app.places.cities.adapter

import world.skratch.app.services.manager.places.model.markable.MarkCity

/**
 * Action on individual city on city list on cities tab.
 */
interface CityActionListener {
    /**
     * Called with the id of the city whose button was tapped.
     */
    fun onVisitClick(cityId: String)

    fun onWantVisitClick(cityId: String)

    /**
     * Receives the whole city, not only its id.
     */
    fun onCityOpen(city: MarkCity)
}
