package app.map.camera2

import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * The same type under another name.
 */
typealias MapZoom = AppMapZoom

/** The camera update that centres the map on this point at [zoom]. */
fun LatLng.getEarthWorldCoordinates(zoom: Double): CameraUpdate? = CameraUpdateFactory.newLatLngZoom(this, zoom)
