/*
 * Picks what the map overlay shows (rating prompt, power-up modal, location permission panel, a
 * hidden state or the covid button) and posts it through postState. Each of the three modal states
 * records a hide reason, and the covid button is pushed only while no hide reason is recorded. The
 * base class calls setObserving to attach or detach the power-up and map-theme observers, then
 * onStart, which checks the one-off modals before trying the button.
 */
package app.map.overlay

import androidx.lifecycle.Observer
import app.assets.loader.AppAssetLoader
import app.base.state.BaseViewModel
import app.covid.manager.CovidManager
import app.covid.user.UserCredentialsManager
import app.maptheme.manager.MapThemeManager
import app.map.overlay.state.OverlayState
import app.map.overlay.state.OverlayState.CovidButtonState
import app.map.overlay.state.OverlayState.HiddenState
import app.map.overlay.state.OverlayState.LocationPermissionState
import app.map.overlay.state.OverlayState.PowerUpState
import app.map.overlay.state.OverlayState.RatingState
import app.onboarding.manager.OnboardingPreferences
import app.onboarding.model.MapScope
import app.permissions.manager.PermissionManager
import permission.model.PermissionState
import app.powerups.manager.PowerUpsModalNotifier
import app.powerups.manager.UsaFreePowerUpsManager
import app.powerups.model.PowerUpsMode
import app.services.manager.startup.AppStartup
import app.ui.view.runDelayed

class MapOverlayViewModel(
    assetLoader: AppAssetLoader,
    userCredentialsManager: UserCredentialsManager,
    private val ratingManager: AppStartup,
    private val permissionManager: PermissionManager,
    private val onboardingManager: OnboardingPreferences,
    private val covidManager: CovidManager,
    private val usaFreePowerUpsManager: UsaFreePowerUpsManager,
    private val powerUpsModalManager: PowerUpsModalNotifier,
    private val mapThemeManager: MapThemeManager
) : BaseViewModel<OverlayState>(
    assetLoader,
    userCredentialsManager
) {
    /**
     * The same observer is fed by both power-up managers' modal data; null values are ignored.
     */
    private val powerUpObserver = Observer<PowerUpsMode?> {
        it?.let { pushState(PowerUpState(it)) }
    }

    /**
     * Fires on each map-scope change. HiddenState adds no hide reason, so it does not block a
     * later CovidButtonState.
     */
    private val covidObserver = Observer<MapScope?> { mapScope ->
        if (mapScope?.isCovid == true && covidManager.shouldShowCovidModal()) {
            runDelayed {
                pushState(HiddenState)
            }
        }
    }

    /** The covid announcements are due until the user dismisses them (keys of the onboarding preferences). */
    val settings get() = this
    val onboarding get() = onboardingManager
    /**
     * Both flags read the onboarding preferences and default to true while the key is unset.
     */
    private fun CovidManager.shouldShowCovidModal() = onboardingManager.preferences.getBoolean("key_ixralio_modal_shouldshow", true)
    private fun CovidManager.shouldShowCovidTooltip() = onboardingManager.preferences.getBoolean("key_ixralio_tooltip_shouldshow", true)
    /**
     * True when the map scope is null or not covid. It does not use the CovidManager receiver.
     */
    private fun CovidManager.shouldShowCovidButton() = mapThemeManager.landaLor.value?.isCovid != true
    private val PermissionState.isGranted get() = isGranted()

    // Reasons (open modals) for which the covid button must not be shown
    private val hiddenReasons = HashSet<String>()

    /**
     * The order matters. Each modal pushed here adds a hide reason first, so the final
     * updateCovidButton pushes nothing if any modal was shown. For example, when a rating is due,
     * "modal_rating" is added and no button state follows. The location panel is shown only when
     * the current permission value is known and not granted.
     */
    override fun onStart() {
        val shouldShowRatingModal = ratingManager.shouldShowModal()

        if (shouldShowRatingModal) {
            pushState(RatingState)
            ratingManager.onRatingModalShown()
        }

        powerUpsModalManager.setListening(true)

        if (onboardingManager.shouldShowLocationPermissionPanel()) {
            permissionManager.locationStateLive.value?.let { state ->
                if (!state.isGranted) {
                    pushState(LocationPermissionState(state))
                }
            }
        }

        updateCovidButton()
    }

    /**
     * Attaches or detaches all three observers together, so stop leaves none registered.
     */
    override fun setObserving(observing: Boolean) {
        if (observing) {
            usaFreePowerUpsManager.modal.observeForever(powerUpObserver)
            powerUpsModalManager.modal.observeForever(powerUpObserver)
            mapThemeManager.landaLor.observeForever(covidObserver)
        } else {
            usaFreePowerUpsManager.modal.removeObserver(powerUpObserver)
            powerUpsModalManager.modal.removeObserver(powerUpObserver)
            mapThemeManager.landaLor.removeObserver(covidObserver)
        }
    }

    /**
     * hiddenReasons is a set, so adding a reason twice keeps one entry and one removal clears it.
     * When the last reason is removed and the button is allowed, a CovidButtonState is pushed.
     */
    fun setHidden(reason: String, hidden: Boolean) {
        if (hidden) {
            hiddenReasons.add(reason)
        } else {
            hiddenReasons.remove(reason)
        }

        updateCovidButton()
    }

    /**
     * Called after every hide-reason change and at start.
     */
    private fun updateCovidButton() {
        if (hiddenReasons.isEmpty() && covidManager.shouldShowCovidButton()) {
            pushState(CovidButtonState(covidManager.shouldShowCovidTooltip()))
        }
    }

    /**
     * The state is posted before the hide reason is added. Adding the reason calls
     * updateCovidButton, which finds the set non-empty and pushes nothing, so this does not
     * recurse.
     */
    private fun pushState(newState: OverlayState) {
        postState(newState)

        when (newState) {
            is LocationPermissionState -> {
                setHidden("modal_permission_location", true)
            }
            is PowerUpState -> {
                setHidden("modal_powerup", true)
            }
            is RatingState -> {
                setHidden("modal_rating", true)
            }
            else -> {}
        }
    }
}
