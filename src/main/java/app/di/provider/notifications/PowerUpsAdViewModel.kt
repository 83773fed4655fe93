/*
 * Turns the power-up manager's state into one ad state for a single power-up mode, exposed through
 * item. A caller sets mode, then calls setObserving(true). Each state change then runs loadItem
 * through the debouncer, which picks the matching product and maps it to Hidden, Dismissed or a
 * Message. onCleared stops observing and calls setHidden for "modal_powerup" with false.
 */
package app.di.provider.notifications

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.powerups.state.PowerUpsAdState
import app.powerups.model.PowerUpsMode
import app.map.overlay.MapOverlayViewModel
import app.powerups.manager.PowerUpsManager
import app.powerups.model2.PowerUpState
import app.ui.navigation.Debouncer
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import world.skratch.app.R

class PowerUpsAdViewModel @Inject constructor(
    private val app: Application,
    val powerUpsManager: PowerUpsManager,
    private val debounceHelper: Debouncer,
    private val appAnnouncementsManager: MapOverlayViewModel,
) : ViewModel() {
    /**
     * Until this is set, loadItem emits nothing.
     */
    lateinit var mode: PowerUpsMode
    /**
     * Recomputed on each Ready state: true when mapThemes or ixraNia is purchased, whatever the
     * mode.
     */
    var hasPurchase = false

    /**
     * Added with observeForever, so it is tied to no lifecycle and stays attached until
     * setObserving(false).
     */
    private val observer = Observer<PowerUpState> {
        updateObservers()
    }

    override fun onCleared() {
        appAnnouncementsManager.setHidden("modal_powerup", false)
        setObserving(false)
    }

    fun setObserving(value: Boolean) {
        if (value) {
            powerUpsManager.powerUpsState.observeForever(observer)
        } else {
            powerUpsManager.powerUpsState.removeObserver(observer)
        }
    }

    private fun updateObservers() {
        loadItem()
    }

    private fun loadItem() {
        debounceHelper.debounce(0L, viewModelScope) {
            // Nothing to show until a mode has been set.
            if (::mode.isInitialized) {
                debounceHelper.debounce(0L, viewModelScope) {
                    // Idle hides the ad, and any state other than Idle or Ready sets item to null.
                    mutableItem.value = when (val powerUpsState = powerUpsManager.powerUpsState.value) {
                        is PowerUpState.Idle -> PowerUpsAdState.Hidden
                        is PowerUpState.Ready -> {
                            val adItem = powerUpsState.run {
                                hasPurchase = mapThemes.isPurchased || ixraNia.isPurchased
                                when (mode) {
                                    PowerUpsMode.MAP_THEME -> mapThemes
                                    PowerUpsMode.REGIONS_CITIES -> ixraNia
                                    PowerUpsMode.BUNDLE -> bundle
                                    // USA has no product, so adItem is null, which counts as
                                    // neither loading nor purchased.
                                    PowerUpsMode.USA -> null
                                }
                            }
                            // A loading product hides the ad, and a purchased one is Dismissed.
                            if (adItem?.isLoading == true) {
                                PowerUpsAdState.Hidden
                            } else {
                                if (adItem?.isPurchased == true) {
                                    PowerUpsAdState.Dismissed
                                } else {
                                    // Example: mode REGIONS_CITIES with ixraNia unpurchased and
                                    // mapThemes purchased gives the unlock text with ixraNia's
                                    // price. With nothing purchased it gives the show-me text, and
                                    // USA always gets the got-it text.
                                    val name = if (mode == PowerUpsMode.USA) app.getString(R.string.app_got_it) else {
                                        if (hasPurchase) app.getString(
                                            R.string.pu_unlock_for,
                                            adItem?.skuDetails?.priceText
                                        ) else app.getString(R.string.app_showme)
                                    }
                                    PowerUpsAdState.Message(name)
                                }
                            }
                        }
                        else -> null
                    }
                }
            }
        }
    }

    /**
     * Only loadItem writes this, and outside readers see it through the read-only item.
     */
    private val mutableItem = MutableLiveData<PowerUpsAdState>()
    val item: LiveData<PowerUpsAdState> = mutableItem
}
