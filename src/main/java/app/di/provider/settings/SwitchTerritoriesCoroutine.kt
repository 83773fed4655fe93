/*
 * Rebuilds the pending passport around the view model's current place, saves it to the user, then
 * reloads full data for the passport's origin territory.
 */
package app.di.provider.settings

import app.explore.covid.passport.model.CovidPassportData

/**
    *  ExploreSharedViewModel Switch Territories coroutine
    */
internal class SwitchTerritoriesCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    override suspend operator fun invoke() {
        // Check pending live data
        val pendingData = viewModel.userCovidManager.passportLiveData.value ?: return

        // Create data
        val territory = viewModel.placeData.value
        // Keeps the pending passport territory and vaccination flag, but takes the place currently
        // held in placeData.
        val newData = CovidPassportData(pendingData.passportTerritory, territory, pendingData.vaccinated)

        // Update user
        viewModel.updateUser(newData)

        // Switch territories
        viewModel.countryCode = pendingData.fromTerritory?.getId()
        viewModel.loadFullData()
    }
}
