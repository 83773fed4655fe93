/*
 * Turns each MarkCity into a map marker image for this MapMarkerTileSetLayer subclass. parse picks
 * a fill colour from the city's visited state, builds a CityMarkerView from the name and the
 * selection flag, and renders it to a bitmap on the Default dispatcher. createTileSet returns a
 * MarkCityDiffCallback over the new and old lists.
 */
package app.map.camera

import android.content.Context
import androidx.core.content.ContextCompat
import app.map.diff.MarkCityDiffCallback
import app.map.marker.CityMarkerView
import app.onboarding.model.MapMarkerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.VisitedState

class MapCityMarkerTileSetLayer(
    context: Context,
    onMarkerClickedListener: (Marker) -> Unit
) : MapMarkerTileSetLayer<MarkCity>(context, onMarkerClickedListener) {
    override val markerSize: Int = 20

    override suspend fun createTileSet(_new: List<MarkCity>, old: List<MarkCity>): Any {
        return MarkCityDiffCallback(_new, old)
    }

    override suspend fun parse(item: MarkCity): MapMarkerItem {

        // Visited and want-to-visit cities take the primary or secondary parsed colour when
        // mapColors is set, and fall back to the app colour resource otherwise; any other state
        // passes a null background to CityMarkerView.
        val background = when(item.visitedState) {
            VisitedState.VISITED -> mapColors?.primaryParsedColor ?: ContextCompat.getColor(context, R.color.colorVisited)
            VisitedState.WANT_VISIT -> mapColors?.secondaryParsedColor ?: ContextCompat.getColor(context, R.color.colorWantVisit)
            else -> null
        }
        val markerView = CityMarkerView(context, item.place.name, background, item.isSelected)
        return MapMarkerItem(
            item.place.id,
            withContext(Dispatchers.Default) { markerView.toBitmap() },
            item.place.latlng
        )
    }
}
