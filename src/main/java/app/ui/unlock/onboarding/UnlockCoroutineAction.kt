/*
 * Starts country detection as a coroutine in the view model's scope, so it is cancelled when the
 * view model is cleared.
 */
package app.ui.unlock.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UnlockCoroutineAction(
    private val fragment: UnlockOnboardingFragment,
) : Function0<Unit> {
    override operator fun invoke() {
        fragment.getViewModel().viewModelScope.launch {
            fragment.getViewModel().detectCountries()
        }
    }
}
