package app.settings.main

import settings.container.SettingsContainerFragment

class NavigateBackAction(
    private val fragment: SettingsFragment
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            // logout() debounces with a 200 ms window, so repeated presses within it start it once.
            viewModel.logout()
            (fragment.parentFragment as? SettingsContainerFragment)?.apply {
                // The settings container is dismissed only when this fragment is hosted inside
                // one; otherwise nothing closes.
                dismissByUser()
            }
        }
    }

}
