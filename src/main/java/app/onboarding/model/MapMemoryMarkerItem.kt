/*
 * Input for a memory marker: country code, territory name, media path, and a position that may be
 * null.
 */
package app.onboarding.model

import com.mapbox.mapboxsdk.geometry.LatLng

data class MapMemoryMarkerItem(
    val countryCode: String,
    val territoryName: String,
    val mediaPath: String,
    val position: LatLng?
)
