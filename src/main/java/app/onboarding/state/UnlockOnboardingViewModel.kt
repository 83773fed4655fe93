/*
 * Holds onboarding data for observers: a state value, the number of countries a map scan found,
 * and the current user from the credentials manager. detectCountries moves the state to DETECTING,
 * waits for the scan, publishes the count and then the outcome state, and logs an analytics event.
 * The same backing state can also be written from outside through mutableState.
 */
package app.onboarding.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsManager
import app.covid.user.UserCredentialsManager
import app.onboarding.manager.OnboardingPreferences
import app.onboarding.manager.ScanMapManager
import app.permissions.manager.PermissionManager
import app.places.manager.AlreBexManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.database.model.User
import javax.inject.Inject

class UnlockOnboardingViewModel @Inject constructor(
    userManager: UserCredentialsManager,
    val onboardingManager: OnboardingPreferences,
    private val analyticsManager: AnalyticsManager,
    val alreBexManager: AlreBexManager,
    val permissionManager: PermissionManager,
    private val scanMapManager: ScanMapManager,
) : ViewModel() {

    private val _state = MutableLiveData<OnboardingState>()
    val state: LiveData<OnboardingState> = _state
    val mutableState: MutableLiveData<OnboardingState> get() = _state

    private val _detectedCount = MutableLiveData<Int>()
    val detectedCount: LiveData<Int> = _detectedCount

    val user: LiveData<User> = userManager.user

    /**
     * The preference flag is cleared before the scan, so if scanMap throws, the flag stays off and
     * the state stays DETECTING. The count is published before the state, so observers reacting to
     * the outcome can already read it. A count of 0 gives DETECT_EMPTY, and 3 gives MAP_READY.
     */
    suspend fun detectCountries() {
        onboardingManager.shouldShowCountryDetectAndUploaderOnActivity = false
        _state.value = OnboardingState.DETECTING

        val count = scanMapManager.scanMap()

        withContext(Dispatchers.Main) { _detectedCount.value = count }
        _state.value =
            if (count == 0) OnboardingState.DETECT_EMPTY
            else OnboardingState.MAP_READY

        analyticsManager.logEvent("first_onboarded")
    }

    override fun onCleared() {
        // Resets the demo flag when the view model is discarded.
        onboardingManager.demoMarked = false
    }
}
