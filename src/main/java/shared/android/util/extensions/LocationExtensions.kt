/*
 * Converts an Android Location into a Mapbox LatLng through the LatLng constructor that takes a
 * Location.
 */
package shared.android.util.extensions

import android.location.Location
import com.mapbox.mapboxsdk.geometry.LatLng

fun Location.toLatLng() = LatLng(this)
