/*
 * Applies a given passport, which may be null, to the user through the view model and then reloads
 * page data.
 */
package app.di.provider.settings

import app.explore.covid.passport.model.CovidPassportData

/**
    *  ExploreSharedViewModel Update Covid Passport coroutine
    */
internal class UpdateCovidPassportCoroutine(private val viewModel: ExploreSharedViewModel,
                                            private val passport: CovidPassportData?): CoroutineMethod {

    override suspend operator fun invoke() {
        viewModel.updateUser(passport)
        // Runs only after updateUser returns.
        viewModel.loadPageData()
    }
}
