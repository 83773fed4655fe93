/*
 * Reloads a marking manager from a data source and saved state. It first clears the selection and
 * posts empty or null to each published holder. Then it rebuilds placesById by wrapping each
 * repository place and reapplies saved visited states and the saved current place.
 */
package app.places.manager

import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.markable.VisitedState

internal suspend fun <E : BasePlace> BaseMarkPlacesManager<E>.getSetupQuery(
    repository: PlacesDataSource<E>?,
    savedData: MapDisplayDataSource?,
) {
    placesById = null
    selectedPlace = null
    selectedPlaceData.postValue(null)
    placesListData.postValue(emptyList())
    markedPlacesData.postValue(null)
    currentPlaceData.postValue(null)
    // A null repository leaves placesById null, so every later lookup is skipped.
    placesById = repository?.places
        ?.mapValues { toMarkablePlace(it.value) }
    // States apply in order visited, want-visit, WIL; an id listed in both visitedIds and wilIds
    // ends as WIL.
    savedData?.visitedIds?.forEach { placesById?.get(it)?.visitedState = VisitedState.VISITED }
    savedData?.wantVisitIds?.forEach { placesById?.get(it)?.visitedState = VisitedState.WANT_VISIT }
    savedData?.wilIds?.forEach { placesById?.get(it)?.visitedState = VisitedState.WIL }
    // Without a saved currentId the selection stays null.
    val id = savedData?.currentId ?: return
    // An unknown id yields null, which is then posted.
    selectedPlace = placesById?.get(id)
    selectedPlaceData.postValue(selectedPlace)
}
