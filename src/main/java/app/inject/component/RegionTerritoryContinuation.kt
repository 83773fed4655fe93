/*
 * Emits into a LiveData builder whether a region's parent territory is the currently selected
 * territory.
 */
package app.inject.component

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Boolean>.isRegionBelongsToSelectedTerritory(
    viewModel: MainControllersViewModel,
    regionId: String
) {
    val regionTerritoryId = viewModel.markRegionManager.getParentTerritoryId(regionId)
    val selectedTerritoryId = viewModel.markPlacesManager
        .selectedTerritory.value?.place?.id
    // If the region has no parent id and nothing is selected, null equals null, so true is
    // emitted.
    emit(regionTerritoryId == selectedTerritoryId)
}
