package app.places.manager

import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.markable.VisitedState

internal suspend fun BaseMarkPlacesManager.getSetupQuery(
    repository: PlacesDataSource?,
    savedData: MapDisplayDataSource?,
) {
    // Clears state and pushes empty values to observers first, so nothing shows stale places while
    // loading.
    placesById = null
    selectedPlace = null
    selectedPlaceData.k(null)
    placesListData.k(emptyList())
    markedPlacesData.k(null)
    currentPlaceData.k(null)
    placesById = repository?.getPlaces()
        ?.mapValues { toMarkablePlace(it.value) }
    // Applied in order, so an id listed in several sets keeps the last: WIL wins over WANT_VISIT,
    // which wins over VISITED.
    savedData?.getVisitedIds()?.forEach { placesById?.get(it)?.visitedState = VisitedState.VISITED }
    savedData?.getWantVisitIds()?.forEach { placesById?.get(it)?.visitedState = VisitedState.WANT_VISIT }
    savedData?.getWilIds()?.forEach { placesById?.get(it)?.visitedState = VisitedState.WIL }
    // Without a saved current id, selection stays cleared.
    val id = savedData?.getCurrentId() ?: return
    selectedPlace = placesById?.get(id)
    selectedPlaceData.k(selectedPlace)
}
