/*
 * Adapts the view model's territory load into a CoroutineMethod that runs it when invoked.
 */
package app.di.provider.settings

/**
    *  ExploreSharedViewModel Load Territory coroutine
    */
internal class LoadTerritoryCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    override suspend operator fun invoke() {
        viewModel.loadTerritory()
    }
}
