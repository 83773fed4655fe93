/*
 * Records a city want-visit by passing the city id to the places manager's want-visit handler.
 */
package app.ixrobex.coroutines

import world.skratch.app.services.manager.places.model.places.PlaceType

internal class OnCityWantVisitJob(
        private val viewModel: IxroBexCitiesViewModel,
        private val cityId: String) {

    suspend fun execute() {
        viewModel.placesManager.onWantVisitClicked(PlaceType.CITY, cityId)
    }
}
