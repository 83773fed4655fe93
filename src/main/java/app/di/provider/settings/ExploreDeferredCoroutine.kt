/*
 * Exposes the view model's page-data load as a CoroutineMethod that runs when invoked.
 */
package app.di.provider.settings

/**
    *  ExploreSharedViewModel deferred coroutine
    */
internal class ExploreDeferredCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    override suspend operator fun invoke() {
        viewModel.loadPageData()
    }
}
