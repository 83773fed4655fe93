/*
 * Draws a MapPointerView into a bitmap on the Default dispatcher for each MapPointer and places it
 * at the pointer's coordinates. No click listener is passed to the base layer, and createTileSet
 * returns a MapPointerDiffCallback.
 */
package app.map.camera

import android.content.Context
import app.map.pointer.model.MapPointer
import app.map.pointer.view.MapPointerView
import app.onboarding.model.MapMarkerItem
import app.services.manager.mappointer.list.MapPointerDiffCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapPointerMarkerTileSetLayer(
    context: Context
) : MapMarkerTileSetLayer<MapPointer>(context, null) {

    override suspend fun createTileSet(_new: List<MapPointer>, old: List<MapPointer>): Any {
        return MapPointerDiffCallback(_new, old)
    }

    override suspend fun parse(item: MapPointer): MapMarkerItem {
        val pointerView = MapPointerView(context)
        // Every pointer gets the same fixed id, so ids cannot tell two pointers apart.
        return MapMarkerItem(
            "map_pointer",
            withContext(Dispatchers.Default) { pointerView.toBitmap() },
            item.latLng
        )
    }
}
