/*
 * Flat place record built on Mapbox geometry types; only placeId is required, and every other
 * field is nullable.
 */
package world.skratch.app.services.manager.places.model.markable

import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds

data class SimplePlace(
    val placeId: String,
    val parentId: String?,
    val placeName: String?,
    val bounds: LatLngBounds?,
    val latLng: LatLng?
)
