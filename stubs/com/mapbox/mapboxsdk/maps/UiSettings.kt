// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.UiSettings (the SDK can't run here): it keeps the flags set.
package com.mapbox.mapboxsdk.maps

class UiSettings internal constructor() {
    var isCompassEnabled = true
    var isLogoEnabled = true
    var isAttributionEnabled = true
    var isRotateGesturesEnabled = true
    var isTiltGesturesEnabled = true
    var isZoomGesturesEnabled = true
    var isScrollGesturesEnabled = true

    fun setAllGesturesEnabled(enabled: Boolean) {
        isRotateGesturesEnabled = enabled; isTiltGesturesEnabled = enabled; isZoomGesturesEnabled = enabled; isScrollGesturesEnabled = enabled
    }
}
