/*
 * Forwards tutorial loading and demo-city marking to the onboarding manager. Each call is launched
 * in viewModelScope, so the work is cancelled when this ViewModel is cleared.
 */
package app.di.provider.billing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.manager.OnboardingTutorialManager
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.launch

class TutorialViewModel @Inject constructor(
    val onboardingTutorialManager: OnboardingTutorialManager,
    private val debounceHelper: Debouncer,
) : ViewModel() {

    suspend fun loadData() {
        onboardingTutorialManager.loadData()
    }

    fun startTutorialLoop() {
        viewModelScope.launch { loadData() }
    }

    /**
     * saveCities is passed on untouched, and the manager decides when it runs.
     */
    fun markDemoCities(saveCities: () -> Unit) {
        viewModelScope.launch {
            onboardingTutorialManager.markDemoCities(saveCities)
        }
    }

}
