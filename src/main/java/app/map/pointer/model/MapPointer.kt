/*
 * Holds the text, position and icon resource for one map pointer, passed to the sheet as a
 * serializable argument.
 */
package app.map.pointer.model

import com.mapbox.mapboxsdk.geometry.LatLng
import java.io.Serializable

data class MapPointer(
        val title: String,
        val subTitle: String,
        val additionalInfo: String?,
        val latLng: LatLng,
        val iconRes: Int,
): Serializable
