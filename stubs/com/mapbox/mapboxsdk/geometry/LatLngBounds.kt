// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.geometry.LatLngBounds (the SDK is a native renderer that can't run here).
package com.mapbox.mapboxsdk.geometry

import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException

data class LatLngBounds(
    val latNorth: Double,
    val lonEast: Double,
    val latSouth: Double,
    val lonWest: Double
) {
    val northEast get() = LatLng(latNorth, lonEast)
    val southWest get() = LatLng(latSouth, lonWest)
    val center get() = LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2)
    val latitudeSpan get() = latNorth - latSouth
    val longitudeSpan get() = lonEast - lonWest

    fun contains(point: LatLng) = point.latitude in latSouth..latNorth && point.longitude in lonWest..lonEast

    fun contains(other: LatLngBounds) = contains(other.northEast) && contains(other.southWest)

    fun union(other: LatLngBounds) = LatLngBounds(
        maxOf(latNorth, other.latNorth), maxOf(lonEast, other.lonEast),
        minOf(latSouth, other.latSouth), minOf(lonWest, other.lonWest)
    )

    fun include(point: LatLng) = union(LatLngBounds(point.latitude, point.longitude, point.latitude, point.longitude))

    class Builder {
        private val points = ArrayList<LatLng>()
        fun include(point: LatLng) = apply { points.add(point) }
        fun includes(list: List<LatLng>) = apply { points.addAll(list) }

        /** Needs at least two points, as the SDK does. */
        fun build(): LatLngBounds {
            if (points.size < 2) throw InvalidLatLngBoundsException(points.size)
            return LatLngBounds(points.maxOf { it.latitude }, points.maxOf { it.longitude }, points.minOf { it.latitude }, points.minOf { it.longitude })
        }
    }

    companion object {
        /**
         * Takes any four values here, whereas the SDK's from rejects a latitude outside [-90, 90]
         * or a north edge below the south one.
         */
        @JvmStatic
        fun from(latNorth: Double, lonEast: Double, latSouth: Double, lonWest: Double) = LatLngBounds(latNorth, lonEast, latSouth, lonWest)
    }
}
