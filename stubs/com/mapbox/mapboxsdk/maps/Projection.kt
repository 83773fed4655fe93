// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.Projection (the SDK renders natively and can't run here):
// Web Mercator with the SDK's 512-pixel tiles, centred on the camera target; bearing and tilt are ignored.
package com.mapbox.mapboxsdk.maps

import android.graphics.PointF
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sinh
import kotlin.math.tan

class Projection internal constructor(private val map: MapboxMap) {

    fun toScreenLocation(latLng: LatLng): PointF {
        val camera = map.cameraPosition
        val point = world(latLng, camera.zoom)
        val center = world(camera.target, camera.zoom)
        return PointF(point.x - center.x + map.width / 2f, point.y - center.y + map.height / 2f)
    }

    fun fromScreenLocation(point: PointF): LatLng {
        val camera = map.cameraPosition
        val center = world(camera.target, camera.zoom)
        return latLng(PointF(point.x - map.width / 2f + center.x, point.y - map.height / 2f + center.y), camera.zoom)
    }

    fun getMetersPerPixelAtLatitude(latitude: Double) =
        cos(Math.toRadians(latitude)) * 2 * PI * 6378137.0 / (512 * 2.0.pow(map.cameraPosition.zoom))

    companion object {
        internal fun world(latLng: LatLng, zoom: Double): PointF {
            val size = 512 * 2.0.pow(zoom)
            val lat = Math.toRadians(latLng.latitude.coerceIn(-85.0511, 85.0511))
            return PointF(((latLng.longitude + 180) / 360 * size).toFloat(), ((1 - ln(tan(PI / 4 + lat / 2)) / PI) / 2 * size).toFloat())
        }

        internal fun latLng(point: PointF, zoom: Double): LatLng {
            val size = 512 * 2.0.pow(zoom)
            return LatLng(Math.toDegrees(atan(sinh(PI * (1 - 2 * point.y / size)))), point.x / size * 360 - 180)
        }
    }
}
