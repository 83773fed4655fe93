/*
 * When invoked, writes false to the onboarding preference that controls whether the ixralio modal
 * is shown.
 */
package app.ixralio.ui

class DismissModalAction(val fragment: MainControllerFragment) : () -> Unit {
    override fun invoke() {
        fragment
            .viewModel
            .appAnnouncementsManager
            .settings
            .onboarding
            .preferences
            .putBoolean("key_ixralio_modal_shouldshow", false)
    }
}
