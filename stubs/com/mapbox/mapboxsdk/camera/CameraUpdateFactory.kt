// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.camera.CameraUpdateFactory (the SDK is a native renderer that can't run here).
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap

object CameraUpdateFactory {
    @JvmStatic
    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate =
        CameraPositionUpdate(cameraPosition.bearing, cameraPosition.target, cameraPosition.tilt, cameraPosition.zoom, cameraPosition.padding)

    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate = CameraPositionUpdate(-1.0, latLng, -1.0, -1.0, null)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Double): CameraUpdate = CameraPositionUpdate(-1.0, latLng, -1.0, zoom, null)

    @JvmStatic
    fun zoomTo(zoom: Double): CameraUpdate = CameraPositionUpdate(-1.0, null, -1.0, zoom, null)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = newLatLngBounds(bounds, padding, padding, padding, padding)

    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int): CameraUpdate =
        object : CameraUpdate {
            override fun getCameraPosition(mapboxMap: MapboxMap) =
                mapboxMap.getCameraForLatLngBounds(bounds, intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom))
        }

    /** Values below zero keep the map's current ones, as in the SDK. */
    class CameraPositionUpdate(
        val bearing: Double,
        val target: LatLng?,
        val tilt: Double,
        val zoom: Double,
        val padding: DoubleArray?
    ) : CameraUpdate {
        override fun getCameraPosition(mapboxMap: MapboxMap): CameraPosition {
            val now = mapboxMap.cameraPosition
            return CameraPosition(
                target ?: now.target,
                if (zoom < 0) now.zoom else zoom,
                if (tilt < 0) now.tilt else tilt,
                if (bearing < 0) now.bearing else bearing,
                padding ?: now.padding
            )
        }
    }
}
