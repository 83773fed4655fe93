package app.di.provider.settings

/**
    *  ExploreSharedViewModel Load Full Data Coroutine coroutine
    */
internal class LoadFullDataCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    /**
     * Delegates to loadFullData, the same call SetupCoroutine and territory switching make.
     */
    override suspend operator fun invoke() {
        viewModel.loadFullData()
    }
}
