/*
 * Forwards a visited click for one city id to the view model's places manager.
 */
package app.di.provider.auth

import world.skratch.app.services.manager.places.model.places.PlaceType

class VisitedClickCoroutine(
    private val viewModel: RcCitiesListViewModel,
    private val placeId: String
) {
    suspend fun invokeSuspend() {
        viewModel.markPlacesManager.onVisitedClicked(PlaceType.CITY, placeId)
    }
}
