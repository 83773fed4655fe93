/*
 * Forwards a want-to-visit click for one city id to the view model's places manager.
 */
package app.di.provider.auth

import world.skratch.app.services.manager.places.model.places.PlaceType

class WantVisitClickCoroutine(
    private val viewModel: RcCitiesListViewModel,
    private val placeId: String
) {
    suspend fun invokeSuspend() {
        viewModel.markPlacesManager.onWantVisitClicked(PlaceType.CITY, placeId)
    }
}
