/*
 * When invoked, writes false to the onboarding preference for the ixralio tooltip.
 */
package app.ixralio.ui

class DismissTooltipAction(val fragment: MainControllerFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.appAnnouncementsManager.settings.onboarding.preferences.putBoolean(
            "key_ixralio_tooltip_shouldshow", false
        )
    }
}
