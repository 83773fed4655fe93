/*
 * Records a region want-visit by passing the region id to the places manager's want-visit handler.
 */
package app.ixrobex.coroutines

import world.skratch.app.services.manager.places.model.places.PlaceType

internal class OnRegionWantVisitJob(
        private val viewModel: IxroBexCitiesViewModel,
        private val regionId: String) {

    suspend fun execute() {
        viewModel.placesManager.onWantVisitClicked(PlaceType.REGION, regionId)
    }
}
