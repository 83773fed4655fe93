/*
 * Records a city visit by passing the city id to the places manager's visited handler.
 */
package app.ixrobex.coroutines

import world.skratch.app.services.manager.places.model.places.PlaceType

internal class OnCityVisitedJob(
        private val viewModel: IxroBexCitiesViewModel,
        private val cityId: String) {

    suspend fun execute() {
        viewModel.placesManager.onVisitedClicked(PlaceType.CITY, cityId)
    }
}
