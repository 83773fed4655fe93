/*
 * Applies an unmark warning by moving the warned place's visited state from its old value to its
 * new one in the current place data.
 */
package app.inject.component

import world.skratch.app.services.manager.places.model.warnings.UnmarkWarning

suspend fun MainControllersViewModel.onUnmarkWarningClicked(warning: UnmarkWarning) {
    appWarningsManager.markPlacesManager.currentPlaceData.updateVisitedState(
        warning.placeId,
        warning.oldVisitedState,
        warning.newVisitedState,
        true
    )
}
