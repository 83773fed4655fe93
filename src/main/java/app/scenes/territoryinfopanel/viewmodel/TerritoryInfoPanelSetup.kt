/*
 * Toggles the territory selected in the info panel and starts its observers. Selecting the
 * already-selected id clears it, any other id replaces it, and the current country is reset first.
 */
package app.scenes.territoryinfopanel.viewmodel

import androidx.lifecycle.viewModelScope

class TerritoryInfoPanelSetup(val territoryInfoPanelViewModel: TerritoryInfoPanelViewModel, val territoryId: String) {
    suspend operator fun invoke() {
        territoryInfoPanelViewModel.currentCountry = null
        if (territoryInfoPanelViewModel.placeId == territoryId) {
            territoryInfoPanelViewModel.placeId = null
        } else {
            territoryInfoPanelViewModel.placeId = territoryId
        }
        territoryInfoPanelViewModel.debounceHelper.debounce(0L, scope = territoryInfoPanelViewModel.viewModelScope) {
            territoryInfoPanelViewModel.setObserving(true)
        }
        // Fetches the image URL only while a place stays selected.
        territoryInfoPanelViewModel.placeId?.let { currentPlaceId ->
            territoryInfoPanelViewModel.exploreManager.exploreImageCacheHandler.getTerritoryImageUrl(currentPlaceId)
        }
    }

}
