package app.places.manager

import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.markable.VisitedState

suspend fun <E : BasePlace> BaseMarkPlacesManager<E>.updateCurrentPlace(placeId: String) {
    // An unknown id leaves the selection and visited state unchanged.
    val savedPlace = loadPlace(placeId) ?: return
    selectedPlace = savedPlace
    // Set, not posted (this runs on the main thread): the visited state of this same object changes
    // just below, and the unlock check reads it when the value reaches the observers.
    selectedPlaceData.value = savedPlace
    // A place without a visited state counts as not yet visited
    if (savedPlace.visitedState?.isVisited() != true) {
        setVisitedState(savedPlace.place.id, VisitedState.VISITED)
    }
    // Runs even when the place was already visited, then refreshData picks up the new state.
    visitedRepositoryHandler.syncRemovedPlace(savedPlace.place.id)
    refreshData()
}
