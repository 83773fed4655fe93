/*
 * Resolves a default territory id by trying sources in a fixed order and falling back to "USA".
 * Two-letter country codes, from the SIM or the device locale, are matched case-insensitively
 * against the alpha2Code of the loaded territory places.
 */
package app.covid.passport

import app.places.loader.PlacesLoader
import app.places.manager.CurrentPlaceManager
import app.ui.navigation.AppVersionProvider
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CovidPassportHandler(
    private val currentPlaceManager: CurrentPlaceManager,
    private val deviceHelper: AppVersionProvider,
    private val placesLoader: PlacesLoader
) {
    /**
     * The current place wins here, and the SIM and locale lookups run only when it is null,
     * because ?: is evaluated lazily.
     */
    suspend fun getDefaultFromTerritoryCode(): String {
        return currentPlaceManager.currentPlace.value
            ?: getTerritoryCodeFromAlpha2(deviceHelper.telephonyManager.simCountryIso)
            ?: getTerritoryCodeFromLocale() ?: "USA"
    }

    /**
     * This uses the same sources with the SIM country ahead of the current place, so a SIM code of
     * "gb" gives the GB territory's id even when a current place is set.
     */
    suspend fun getDefaultPassportTerritoryCode(): String {
        return getTerritoryCodeFromAlpha2(deviceHelper.telephonyManager.simCountryIso)
            ?: currentPlaceManager.currentPlace.value
            ?: getTerritoryCodeFromLocale()
            ?: "USA"
    }

    suspend fun getTerritoryCodeFromLocale(): String? {
        val countryCode = Locale.getDefault().country
        return getTerritoryCodeFromAlpha2(countryCode)
    }

    suspend fun getTerritoryCodeFromAlpha2(alpha2: String): String? {
        // A blank code returns null without loading places, so the caller's fallback chain simply
        // moves on.
        if (alpha2.isBlank()) {
            return null
        }
        // The lookup runs on Dispatchers.IO and returns the first matching place's id, or null
        // when no place matches.
        return withContext(Dispatchers.IO) {
            val territory = placesLoader.getTerritoryPlacesDataSource()
                .places
                .values
                .firstOrNull { place ->
                    place.alpha2Code.equals(alpha2, ignoreCase = true)
                }
            territory?.id
        }
    }
}
