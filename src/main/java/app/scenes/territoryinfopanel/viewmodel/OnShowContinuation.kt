/*
 * Selects the view model's place as a territory on the marking manager, then calls setLandaLor
 * with world scope on the map theme manager.
 */
package app.scenes.territoryinfopanel.viewmodel

import app.onboarding.model.MapScope
import world.skratch.app.services.manager.places.model.places.PlaceType

class OnShowContinuation(
    private val viewModel: TerritoryInfoPanelViewModel
) {
    suspend fun invoke(){
        viewModel.markPlacesManager.selectPlace(viewModel.placeId, PlaceType.TERRITORY)
        viewModel.mapThemeManager.setLandaLor(MapScope.WORLD)
    }
}
