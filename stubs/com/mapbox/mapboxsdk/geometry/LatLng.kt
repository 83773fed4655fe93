// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.geometry.LatLng (the SDK is a native renderer that can't run here).
package com.mapbox.mapboxsdk.geometry

import android.location.Location
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Unlike the SDK, latitude gets no NaN or range check here.
 */
data class LatLng @JvmOverloads constructor(var latitude: Double = 0.0, var longitude: Double = 0.0, var altitude: Double = 0.0) {
    constructor(location: Location) : this(location.latitude, location.longitude, location.altitude)

    /** Great-circle distance in metres (haversine, the SDK's equatorial radius). */
    fun distanceTo(other: LatLng): Double {
        val lat1 = Math.toRadians(latitude); val lat2 = Math.toRadians(other.latitude)
        val a = sin((lat2 - lat1) / 2).let { it * it } +
            cos(lat1) * cos(lat2) * sin(Math.toRadians(other.longitude - longitude) / 2).let { it * it }
        return 2 * 6378137.0 * asin(sqrt(a))
    }

    /** Longitude brought into [-180, 180). */
    fun wrap() = LatLng(latitude, ((longitude + 180) % 360 + 360) % 360 - 180, altitude)
}
