package app.settings.main

import app.scenes.settings.viewmodel.LogoutCoroutine
import app.ui.util.debounce
import settings.container.SettingsContainerFragment

class NavigateBackAction(
    private val fragment: SettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            // Logout runs through the debounce helper with a 200 ms window, so repeated back
            // presses within it should not start it twice.
            viewModel.debounceHelper.debounce(200L, block = LogoutCoroutine(viewModel))
            (fragment.parentFragment as? SettingsContainerFragment)?.apply {
                // The settings container is dismissed only when this fragment is hosted inside
                // one; otherwise nothing closes.
                dismissByUser()
            }
        }
    }

}
