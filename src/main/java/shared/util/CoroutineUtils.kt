/*
 * Positions a Mapbox map camera on a point at a given zoom, either animated or instantly.
 */
package shared.util

import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

object CoroutineUtils {
    fun moveCamera(mapboxMap: MapboxMap, latLng: LatLng?, zoom: Double, animate: Boolean) {
        // A null point leaves the camera where it is.
        latLng ?: return
        val update = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        if (animate) mapboxMap.animateCamera(update) else mapboxMap.moveCamera(update)
    }
}
