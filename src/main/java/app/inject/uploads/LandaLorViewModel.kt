/*
 * Connects a map scope selector to the map theme manager by exposing the manager's current scope
 * as LiveData and forwarding each new selection to it.
 */
package app.inject.uploads

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.covid.manager.CovidManager
import app.maptheme.manager.MapThemeManager
import app.onboarding.model.MapScope
import javax.inject.Inject
import kotlinx.coroutines.launch

class LandaLorViewModel @Inject constructor(
    val mapThemeManager: MapThemeManager,
    val covidManager: CovidManager,
    val analyticsManager: AnalyticsManager,
) : ViewModel() {

    val viewType: LiveData<MapScope?> = mapThemeManager.landaLor

    fun setLandaLor(type: MapScope) {
        // The write runs in viewModelScope, so it is cancelled with that scope when the ViewModel
        // is cleared.
        viewModelScope.launch {
            mapThemeManager.setLandaLor(type)
        }
    }
}
