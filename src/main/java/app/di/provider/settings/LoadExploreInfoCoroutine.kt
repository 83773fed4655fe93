/*
 * Adapts the view model's explore-info load into a CoroutineMethod; invoking it makes that single
 * call.
 */
package app.di.provider.settings

/**
    *  ExploreSharedViewModel Load Explore Info coroutine
    */
internal class LoadExploreInfoCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    override suspend operator fun invoke() {
        viewModel.loadExploreInfo()
    }
}
