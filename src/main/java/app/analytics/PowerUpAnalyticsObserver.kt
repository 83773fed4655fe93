/*
 * Converts power-up state into one Firebase user property. When PowerUpsManager reports Ready, the
 * listener picks a single unlocked product, checking the bundle first, then map themes, then
 * cities and regions. It records that product under purchased_power_up.
 */
package app.analytics

import androidx.lifecycle.Observer
import app.powerups.manager.PowerUpsManager
import app.powerups.model2.PowerUpState

class PowerUpAnalyticsObserver(
    private val analyticsManager: AnalyticsManager,
    private val powerUpsManager: PowerUpsManager,
) {

    val powerUpListener = Observer<PowerUpState> { state ->
        if (state !is PowerUpState.Ready) return@Observer
        val activeProductName = when {
            powerUpsManager.bundleUnlocked -> "bundle_cities_themes"
            powerUpsManager.mapThemesUnlocked -> "map_themes"
            powerUpsManager.citiesRegionsUnlocked -> "cities_and_regions"
            else -> null
        } ?: return@Observer
        analyticsManager.setUserProperty(VALUE_POWER_UP_PURCHASE, activeProductName)
    }

    companion object {
        const val VALUE_POWER_UP_PURCHASE = "purchased_power_up"
    }
}
