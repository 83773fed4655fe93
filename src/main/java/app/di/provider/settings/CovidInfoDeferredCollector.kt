/*
 * Suspending call that loads covid info through the shared view model.
 */
package app.di.provider.settings

class CovidInfoDeferredCollector (private val viewModel: ExploreSharedViewModel) {
    suspend operator fun invoke(): Unit = viewModel.loadCovidInfo()
}
