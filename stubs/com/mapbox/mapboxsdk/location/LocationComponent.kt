// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.location.LocationComponent (the SDK can't run here):
// it keeps whether it is activated and enabled and the last location forced on it; it draws no puck.
package com.mapbox.mapboxsdk.location

import android.content.Context
import android.location.Location
import com.mapbox.mapboxsdk.maps.Style

class LocationComponent internal constructor() {
    var isLocationComponentActivated = false
        private set
    /**
     * Settable before activation here; the SDK throws LocationComponentNotInitializedException.
     */
    var isLocationComponentEnabled = false
    var lastKnownLocation: Location? = null
        private set

    fun activateLocationComponent(options: LocationComponentActivationOptions) { isLocationComponentActivated = true }
    fun forceLocationUpdate(location: Location?) { lastKnownLocation = location }
}

class LocationComponentActivationOptions private constructor(val context: Context, val style: Style) {
    class Builder(private val context: Context, private val style: Style) {
        fun build() = LocationComponentActivationOptions(context, style)
    }

    companion object {
        @JvmStatic
        fun builder(context: Context, style: Style) = Builder(context, style)
    }
}
