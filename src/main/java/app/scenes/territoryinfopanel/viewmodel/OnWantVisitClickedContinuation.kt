/*
 * Sends a want-visit click for the view model's current place id, typed as a territory, to the
 * marking manager.
 */
package app.scenes.territoryinfopanel.viewmodel

import world.skratch.app.services.manager.places.model.places.PlaceType

class OnWantVisitClickedContinuation(
    private val viewModel: TerritoryInfoPanelViewModel
) {
    suspend fun invoke(){
        viewModel.markPlacesManager.onWantVisitClicked(PlaceType.TERRITORY, viewModel.placeId)
    }
}
