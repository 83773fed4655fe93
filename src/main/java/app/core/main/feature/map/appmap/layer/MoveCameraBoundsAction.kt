/*
 * Eases the owner's map camera to fit the bounds, with 50 pixels of padding on each side.
 */
package app.core.main.feature.map.appmap.layer

import app.map.camera.PlaceMapPoint
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLngBounds

/** Eases the map camera to fit the bounds. */
class MoveCameraBoundsAction(private val bounds: LatLngBounds, private val owner: PlaceMapPoint) : () -> Unit {
    override fun invoke() {
        // Does nothing when proxyState is null.
        owner.proxyState?.easeCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50))
    }
}
