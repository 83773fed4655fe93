/*
 * Adapts the view model's territory load into a CoroutineMethod; invoking it makes that one call.
 */
package app.di.provider.settings

/**
    *  ExploreSharedViewModel Territory deferred coroutine
    */
internal class TerritoryDeferredCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    override suspend operator fun invoke() {
        viewModel.loadTerritory()
    }
}
