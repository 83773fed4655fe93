/*
 * Records a region visit by passing the region id to the places manager's visited handler, as
 * REGION.
 */
package app.ixrobex.coroutines

import world.skratch.app.services.manager.places.model.places.PlaceType

internal class OnRegionVisitedJob(
        private val viewModel: IxroBexCitiesViewModel,
        private val regionId: String) {

    suspend fun execute() {
        viewModel.placesManager.onVisitedClicked(PlaceType.REGION, regionId)
    }
}
