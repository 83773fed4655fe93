/*
 * Resolves a country code for one media path. A cached entry in mediaCaches is used first, then a
 * matching memory, and only then a geographic lookup from the coordinates.
 */
package app.media.util

import app.places.geojson.CountryLookup
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CountryCodeLookup(
    private val mediaFinder: MediaFinder,
    private val mediaPath: String,
    private val latitude: Double?,
    private val longitude: Double?
) {

    suspend operator fun invoke() : String? {
        // Each early return leaves invoke as soon as a non-null code is found, so later sources
        // are never consulted.
        mediaFinder.mediaCaches
            ?.firstOrNull { memory -> memory.mediaPath == mediaPath }
            ?.countryCode?.let { countryCode ->
                return countryCode
            }

        mediaFinder.memories
            ?.firstOrNull { memory -> memory.memoryPath == mediaPath }
            ?.countryCode?.let { countryCode ->
                return countryCode
            }

        // A null or exactly zero value on either axis counts as no location, so a point at (0.0,
        // 12.5) returns null with no lookup.
        return if (latitude == null || longitude == null || latitude == 0.0 || longitude == 0.0) {
            null
        } else withContext(Dispatchers.IO) {
                CountryLookup(
                    mediaFinder.geoJsonParser,
                    LatLng(latitude, longitude)
                ).getCountry()
            }
    }
}
