/*
 * Value pair of a zoom level and a LatLng, compared field by field.
 */
package app.map.camera2

import com.mapbox.mapboxsdk.geometry.LatLng

data class AppMapZoom(
    val zoom: Double,
    val latLng: LatLng
)
