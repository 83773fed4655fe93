/*
 * View model for the location permission screen: it exposes the permission manager's live location
 * state, clears a stored onboarding flag when it is created, and unhides an overlay entry when it
 * is cleared.
 */
package app.permission.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.map.overlay.MapOverlayViewModel
import app.onboarding.manager.OnboardingPreferences
import app.permissions.manager.PermissionManager
import permission.model.PermissionState
import javax.inject.Inject

class PermissionViewModel @Inject constructor(private val permissionManager: PermissionManager,
                                              private val onboardingManager: OnboardingPreferences,
                                              private val appAnnouncementsManager: MapOverlayViewModel) : ViewModel() {

    init {
        // Runs once per instance, so the flag is written as false again each time the screen
        // creates a new view model.
        onboardingManager.preferences.putBoolean("should_show_location_permission_panel", false)
    }
    val permissionState: LiveData<PermissionState> = permissionManager.locationStateLive

    override fun onCleared() {
        // Runs when the fragment's scope ends, so the modal entry is unhidden whichever button
        // closed the screen.
        appAnnouncementsManager.setHidden("modal_permission_location", false)
    }
}
