/*
 * Capital city record with a lazily built, cached map point.
 */
package world.skratch.app.services.manager.explore.model

import com.mapbox.mapboxsdk.geometry.LatLng

data class ExploreCapitalCity(
    val name: String?,
    val code: String?,
    val lat: Double?,
    val lng: Double?
) {
    private var _latLng: LatLng? = null

    val latLng: LatLng?
        get() {
            // A null result is not cached, so missing coordinates are rechecked on every read.
            if (_latLng == null) {
                _latLng = if (lat != null && lng != null) LatLng(lat, lng) else null
            }

            return _latLng
        }
}
