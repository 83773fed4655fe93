/*
 * Adapts the view model's full-data load into a CoroutineMethod for setup.
 */
package app.di.provider.settings

/**
    *  ExploreSharedViewModel setup coroutine
    */
internal class SetupCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod  {

    override suspend operator fun invoke() {
        viewModel.loadFullData()
    }
}
