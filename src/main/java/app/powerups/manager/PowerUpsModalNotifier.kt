/*
 * Shows a one-time power-ups upsell once the app has been opened more than once. It observes
 * PowerUpsManager's state but reads the unlocked flags directly. It then picks a PowerUpsMode for
 * what is still locked, publishes it through modal, and stores a preference so it does not repeat.
 * Nothing happens until setListening(true) is called.
 */
package app.powerups.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.powerups.model.PowerUpsMode
import app.powerups.model2.PowerUpState
import app.services.manager.rating.RatingStorage
import app.storage.PreferenceStore
import app.util.setValueDelayed

class PowerUpsModalNotifier(
    private val powerUpsManager: PowerUpsManager,
    private val appSessionManager: RatingStorage,
    private val sharedPreferences: PreferenceStore,
) {
    /**
     * The lambda reads modalMutable only when invoked, after construction, so declaring it first
     * works.
     */
    private val powerUpsObserver = Observer<PowerUpState> {
        val previouslyShown = sharedPreferences.getBoolean(KEY_POWERUPS_SESSION_SHOWED, false)

        // An opening count above 1 skips the first opening.
        if (!previouslyShown && appSessionManager.getOpeningCount() > 1) {
            val powerUpsMode = when {
                // With both unlocked, no mode is chosen and the flag stays unset, so the check
                // runs again on later state changes.
                powerUpsManager.mapThemesUnlocked && powerUpsManager.citiesRegionsUnlocked -> {
                    null
                }
                // Offers whichever single product is still locked, and the bundle when neither is
                // owned.
                powerUpsManager.citiesRegionsUnlocked -> PowerUpsMode.MAP_THEME
                powerUpsManager.mapThemesUnlocked -> PowerUpsMode.REGIONS_CITIES
                else -> {
                    PowerUpsMode.BUNDLE
                }
            }
            powerUpsMode?.let {
                modalMutable.setValueDelayed(it)
                // Persisted only when a mode was actually posted.
                sharedPreferences.putBoolean(KEY_POWERUPS_SESSION_SHOWED, true)
            }
        }
    }

    private val modalMutable = MutableLiveData<PowerUpsMode?>()
    val modal: LiveData<PowerUpsMode?> = modalMutable

    /**
     * observeForever is not tied to a lifecycle, so the observer stays registered until this is
     * called with false.
     */
    fun setListening(listen: Boolean) {
        if (listen) {
            powerUpsManager.powerUpsState.observeForever(powerUpsObserver)
        } else {
            powerUpsManager.powerUpsState.removeObserver(powerUpsObserver)
        }
    }

    companion object {
        private const val KEY_POWERUPS_SESSION_SHOWED = "KEY_POWERUPS_MODAL_SHOWN"
    }
}
