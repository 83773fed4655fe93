/*
 * Renders each MapMemoryMarkerItem into a marker bitmap from a MemoryMarkerView built with its
 * territory name and media path, drawing on the Default dispatcher. The country code becomes the
 * marker's id. createTileSet returns a MarkerDiffCallback over the new and old lists.
 */
package app.map.camera

import android.content.Context
import app.map.diff.MarkerDiffCallback
import app.map.marker.MemoryMarkerView
import app.onboarding.model.MapMemoryMarkerItem
import app.onboarding.model.MapMarkerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapMemoryMarkerTileSetLayer(
    context: Context,
    onMarkerClickedListener: (Marker) -> Unit
) : MapMarkerTileSetLayer<MapMemoryMarkerItem>(context, onMarkerClickedListener) {
    override val markerOffset: Float = 10f

    /**
     * Each change reported to this hook calls refreshMarkers.
     */
    override fun onMarkersChanged() {
        refreshMarkers()
    }

    override suspend fun createTileSet(_new: List<MapMemoryMarkerItem>, old: List<MapMemoryMarkerItem>): Any {
        return MarkerDiffCallback(_new, old)
    }

    override suspend fun parse(item: MapMemoryMarkerItem): MapMarkerItem? {

        val markerView = MemoryMarkerView(
            context,
            item.territoryName,
            item.mediaPath
        )
        val bitmap = withContext(Dispatchers.Default) { markerView.toBitmap() }
        // A render that yields no bitmap makes parse return null, so that item produces no
        // MapMarkerItem.
        return if (bitmap != null)
            MapMarkerItem(item.countryCode, bitmap, item.position)
        else null
    }
}
