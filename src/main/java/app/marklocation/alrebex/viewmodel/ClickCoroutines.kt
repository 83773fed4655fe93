/*
 * Passes territory mark-button taps from AlreBexViewModel to its markPlacesManager, always with
 * PlaceType.TERRITORY, and maps a reload onto loadData.
 */
package app.marklocation.alrebex.viewmodel

import world.skratch.app.services.manager.places.model.places.PlaceType

/** A territory row's mark buttons, as the mark-location list calls them. */
suspend fun AlreBexViewModel.visitedClickedCoroutine(id: String) = markPlacesManager.onVisitedClicked(PlaceType.TERRITORY, id)
suspend fun AlreBexViewModel.wantVisitClickedCoroutine(id: String) = markPlacesManager.onWantVisitClicked(PlaceType.TERRITORY, id)
suspend fun AlreBexViewModel.wilClickedCoroutine(id: String) = markPlacesManager.onWilClicked(PlaceType.TERRITORY, id)
/**
 * triggerCritic is passed unchanged as loadData's cancelAndUpdate flag.
 */
fun AlreBexViewModel.loadWithDebounce(triggerCritic: Boolean) = loadData(cancelAndUpdate = triggerCritic)
