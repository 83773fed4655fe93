/*
 * Holds one rendered marker: its id, the bitmap to draw, and a position that may be null.
 */
package app.onboarding.model

import android.graphics.Bitmap
import com.mapbox.mapboxsdk.geometry.LatLng

data class MapMarkerItem(
    val placeId: String,
    val bitmap: Bitmap,
    val position: LatLng?
)
