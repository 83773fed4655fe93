/*
 * Exposes the map theme manager's landaLor LiveData to the pager screen and forwards theme writes
 * and territory checks to the two injected managers, launching each call in viewModelScope so
 * pending work is cancelled when the ViewModel is cleared.
 */
package app.di.provider.logging

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maptheme.manager.MapThemeManager
import app.onboarding.model.MapScope
import app.powerups.manager.UsaFreePowerUpsManager
import javax.inject.Inject
import kotlinx.coroutines.launch

class IxraNiaPagerViewModel @Inject constructor(private val mapThemeManager: MapThemeManager,
                                                      private val usaFreePowerUpsManager: UsaFreePowerUpsManager): ViewModel() {

    val mapThemeLiveData: LiveData<MapScope?> = mapThemeManager.landaLor

    fun setLandaLor(theme: MapScope) {
        viewModelScope.launch {
            mapThemeManager.setLandaLor(theme)
        }
    }

    /**
     * Returns at once; callers do not wait for onRcShowing to complete.
     */
    fun checkUsa(territoryId: String) {
        viewModelScope.launch {
            usaFreePowerUpsManager.onRcShowing(territoryId)
        }
    }
}
