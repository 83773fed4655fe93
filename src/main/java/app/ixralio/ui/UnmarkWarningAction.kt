/*
 * Launches unmarkWarning for the given warning in the view model's scope, so the call is cancelled
 * if that view model is cleared.
 */
package app.ixralio.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.places.model.warnings.UnmarkWarning

class UnmarkWarningAction(
    val warning: UnmarkWarning,
    val fragment: MainControllerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.viewModelScope.launch {
            fragment.viewModel.unmarkWarning(warning)
        }
    }
}
