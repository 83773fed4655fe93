/*
 * Passes the view model's current place id, typed as a territory, to the marking manager's
 * onWilClicked.
 */
package app.scenes.territoryinfopanel.viewmodel

import world.skratch.app.services.manager.places.model.places.PlaceType

class OnWilClickedContinuation(
    private val viewModel: TerritoryInfoPanelViewModel
) {
    suspend fun invoke(){
        viewModel.markPlacesManager.onWilClicked(PlaceType.TERRITORY, viewModel.placeId)
    }
}
