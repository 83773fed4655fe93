/*
 * Emits into a LiveData builder whether a city's parent territory is the currently selected
 * territory.
 */
package app.inject.component

import androidx.lifecycle.LiveDataScope

suspend fun LiveDataScope<Boolean>.isCityBelongsToSelectedTerritory(
    viewModel: MainControllersViewModel,
    cityId: String
) {
    val cityTerritoryId = viewModel.markCitiesManager.getParentTerritoryId(cityId)
    val selectedTerritoryId = viewModel.markPlacesManager
        .selectedTerritory.value?.place?.id
    // If the city has no parent id and nothing is selected, null equals null, so true is emitted.
    emit(cityTerritoryId == selectedTerritoryId)
}
