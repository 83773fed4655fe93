// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException (the SDK can't run here).
package com.mapbox.mapboxsdk.exceptions

class InvalidLatLngBoundsException(latLngsListSize: Int) :
    RuntimeException("Cannot create a LatLngBounds from $latLngsListSize items")
