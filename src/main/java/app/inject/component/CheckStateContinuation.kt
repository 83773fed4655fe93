/*
 * Routes startup on the covid asset state, only when a current user exists; any other state does
 * nothing.
 */
package app.inject.component

import app.covid.state.CovidInfoState2
import app.result.UserState

suspend fun MainControllersViewModel.checkState() {
    userManager.userRepository.getCurrentUser()?.also {
        when (assetLoader.covidInfoState.value) {
            is CovidInfoState2.Loading -> {
                // While covid assets are still loading, places are set to LoggedOut instead of
                // loading the user.
                mutablePlaces.value = UserState.LoggedOut
            }
            is CovidInfoState2.Failed -> {
                onAppLoaded(it)
            }
            else -> {
            }
        }
    }
}
