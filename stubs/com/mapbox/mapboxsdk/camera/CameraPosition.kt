// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.camera.CameraPosition (the SDK is a native renderer that can't run here).
package com.mapbox.mapboxsdk.camera

import com.mapbox.mapboxsdk.geometry.LatLng

data class CameraPosition(
    @JvmField val target: LatLng,
    @JvmField val zoom: Double,
    @JvmField val tilt: Double,
    @JvmField val bearing: Double,
    @JvmField val padding: DoubleArray? = null
) {
    class Builder() {
        private var target = LatLng()
        private var zoom = 0.0
        private var tilt = 0.0
        private var bearing = 0.0
        private var padding: DoubleArray? = null

        constructor(previous: CameraPosition) : this() {
            target = previous.target; zoom = previous.zoom; tilt = previous.tilt; bearing = previous.bearing; padding = previous.padding
        }

        fun target(target: LatLng) = apply { this.target = target }
        fun zoom(zoom: Double) = apply { this.zoom = zoom }
        fun tilt(tilt: Double) = apply { this.tilt = tilt }
        /**
         * The bearing is stored as given here, whereas the SDK's builder wraps it into [0, 360).
         */
        fun bearing(bearing: Double) = apply { this.bearing = bearing }
        fun padding(padding: DoubleArray?) = apply { this.padding = padding }
        fun build() = CameraPosition(target, zoom, tilt, bearing, padding)
    }

    companion object {
        @JvmField
        val DEFAULT = CameraPosition(LatLng(), 0.0, 0.0, 0.0)
    }
}
