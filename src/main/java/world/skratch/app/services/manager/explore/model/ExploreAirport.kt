/*
 * Airport record whose latLng builds a new map point on every read, or null when either coordinate
 * is missing.
 */
package world.skratch.app.services.manager.explore.model

import com.mapbox.mapboxsdk.geometry.LatLng

data class ExploreAirport(
    val id: Long,
    val name: String?,
    val code: String?,
    val location: String?,
    val lat: Double?,
    val lng: Double?,
    val territoryInfoId: Long?
) {
    val latLng: LatLng?
        get() {
            if (lat == null || lng == null) return null
            return LatLng(lat, lng)
        }
}
