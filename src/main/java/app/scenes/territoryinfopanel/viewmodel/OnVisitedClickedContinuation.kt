/*
 * Sends a visited click for the view model's current place id, typed as a territory, to the
 * marking manager.
 */
package app.scenes.territoryinfopanel.viewmodel

import world.skratch.app.services.manager.places.model.places.PlaceType

class OnVisitedClickedContinuation(
    private val viewModel: TerritoryInfoPanelViewModel
) {
    suspend fun invoke(){
        viewModel.markPlacesManager.onVisitedClicked(PlaceType.TERRITORY, viewModel.placeId)
    }
}
