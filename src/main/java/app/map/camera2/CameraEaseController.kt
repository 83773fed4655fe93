package app.map.camera2

import app.ui.view.NullableActionCallback
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.NativeMapView
import z.l.b.o.x_2

/**
 * Camera easing for the map. When enabled, each finished ease is followed
 * by another ease 45 degrees of longitude further on.
 */
class CameraEaseController(private val mapboxMap: x_2) {


    // region variables

    private var ready: Boolean = true

    /**
     * Nothing in this class sets this to true, so easeCamera returns early while it stays false.
     */
    private var enabled = false

    // endregion

    // region misc

    fun easeCamera(startPoint: LatLng, zoom: Double, time: Int) {
        // This check also ends the chain, because each follow-up ease comes back through here.
        if (!enabled) return
        val action = object : () -> Unit {
            override fun invoke() {
                // The next point is 45 degrees further east. For example, longitude 10 becomes 55,
                // and 170 becomes 215, which is not wrapped here.
                val newLatlng = LatLng(startPoint.b(), startPoint.c() + 45)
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

private fun x_2.easeCamera(
    positionChange: z.l.b.i.a,
    durationMs: Int,
    easingInterpolator: Boolean,
    callback: NullableActionCallback
) {
    // Duration must be positive. Zero or a negative value throws before any camera state changes.
    if (durationMs <= 0) throw IllegalArgumentException("Null duration passed into easeCamera")
    d()
    val transform = d
    val position = (positionChange as z.l.b.i.b.b_2).a(this)
    if (transform.h(position)) {
        transform.b()
        transform.f.a(3)
        transform.e = callback
        transform.b.a_4.c.add(transform)
        val nativeMap = transform.a as NativeMapView
        val target = position.target
        val zoom10 = position.zoom
        val bearing = position.bearing
        val tilt = position.tilt
        val padding = position.padding
        nativeMap.l(target, zoom10, bearing, tilt, padding, durationMs, easingInterpolator)
    } else {
        // When the position is rejected, the callback runs at once, so a chained ease still
        // follows.
        callback.b()
    }
}
