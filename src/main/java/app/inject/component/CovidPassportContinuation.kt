/*
 * Pushes a changed covid passport into the user's places, posting any exception as an error
 * instead of throwing it.
 */
package app.inject.component

import app.explore.covid.passport.model.CovidPassportData

suspend fun MainControllersViewModel.onCovidPassportChanged(passport: CovidPassportData) {
    try {
        userCovidManager.updateUserPlaces(passport)
    } catch (err: Exception) {
        postError(err)
    }
}
