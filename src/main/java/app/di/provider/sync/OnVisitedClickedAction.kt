/*
 * Forwards a region name, with the REGION place type, to the view model's manager's visited
 * handler when invoked.
 */
package app.di.provider.sync

import world.skratch.app.services.manager.places.model.places.PlaceType

class OnVisitedClickedAction(private val viewModel: RcRegionsListViewModel, private val regionName: String) {
    suspend operator fun invoke() {
        viewModel.markPlacesManager.onVisitedClicked(PlaceType.REGION, regionName)
    }
}
