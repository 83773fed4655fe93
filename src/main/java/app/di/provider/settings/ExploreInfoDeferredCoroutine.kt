package app.di.provider.settings

/**
    *  ExploreSharedViewModel deferred load explore info coroutine
    */
internal class ExploreInfoDeferredCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    /**
     * Runs the same load as LoadExploreInfoCoroutine; suspends until loadExploreInfo returns.
     */
    override suspend operator fun invoke() {
        viewModel.loadExploreInfo()
    }
}
