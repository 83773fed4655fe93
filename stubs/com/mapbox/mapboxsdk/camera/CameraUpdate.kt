// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.camera.CameraUpdate (the SDK is a native renderer that can't run here).
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.maps.MapboxMap

interface CameraUpdate {
    fun getCameraPosition(mapboxMap: MapboxMap): CameraPosition?
}
