package app.map.camera2

import app.ui.view.NullableActionCallback
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap

/**
 * Camera easing for the map. When enabled, each finished ease is followed
 * by another ease 45 degrees of longitude further on.
 */
class CameraEaseController(val mapboxMap: MapboxMap) {


    // region variables

    private var ready: Boolean = true

    /**
     * Nothing in this class sets this to true, so easeCamera returns early while it stays false.
     */
    var enabled = false

    // endregion

    // region misc

    fun easeTo(startPoint: LatLng, zoom: Double, time: Int) = easeCamera(startPoint, zoom, time)

    fun easeCamera(startPoint: LatLng, zoom: Double, time: Int) {
        // This check also ends the chain, because each follow-up ease comes back through here.
        if (!enabled) return
        val action = object : () -> Unit {
            override fun invoke() {
                // The next point is 45 degrees further east. For example, longitude 10 becomes 55,
                // and 170 becomes 215, which is not wrapped here.
                val newLatlng = LatLng(startPoint.latitude, startPoint.longitude + 45)
                // Every follow-up ease lasts 20000 ms, whatever time the first call used.
                easeCamera(newLatlng, zoom, 20000)
            }
        }
        // Without world coordinates, no ease starts and the chain stops.
        val earthWorldCoords = startPoint.getEarthWorldCoordinates(zoom) ?: return
        val callback = NullableActionCallback(action)
        mapboxMap.easeCamera(earthWorldCoords, time, false, callback)
    }

    // endregion
}
