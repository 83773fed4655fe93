/*
 * Invokes the view model's user update with a null passport argument, and nothing else.
 */
package app.di.provider.settings

/**
    *  ExploreSharedViewModel update user coroutine
    */
internal class UpdateUserCoroutine(private val viewModel: ExploreSharedViewModel): CoroutineMethod {

    override suspend operator fun invoke() {
        viewModel.updateUser(null)
    }
}
