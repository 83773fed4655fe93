/*
 * Paints one vector tile set on the Mapbox style. A fill layer is coloured by which of the user's
 * mark lists holds each area's id, and a line layer outlines only the selected area; both read one
 * source and sit under the settlement-subdivision label layer. updateLayers adds them once, then
 * restyles them from markedPlaces on each call. onTap reports the filled area under a tap as a
 * Marker.
 */
package app.core.main.feature.map.appmap.layer

import android.graphics.Color
import android.graphics.PointF
import app.map.camera.MapOverlay
import app.map.camera.Marker
import app.onboarding.model.TileSet
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.VectorSource
import world.skratch.app.services.manager.places.model.markable.MarkedPlaces
import world.skratch.app.services.manager.places.model.markable.SimplePlace

/**
 * The tile set's areas filled by the user's marks in the theme's colours (visited, want to visit,
 * lived in), with the selected area outlined.
 */
class MapAreaTileSetLayer(val tileSet: TileSet, private val onAreaClicked: (Marker) -> Unit) : MapOverlay() {
    /**
     * Read only inside updateLayers, so assigning it repaints nothing until that runs; null leaves
     * every area transparent and none outlined.
     */
    var markedPlaces: MarkedPlaces? = null

    override fun updateLayers() {
        val style = mapboxMap?.style ?: return
        // Layers are removed before the source, since Mapbox won't remove a source that a layer
        // still uses.
        if (!styleLoaded) {
            style.removeLayer(tileSet.fillLayerIdentifier)
            style.removeLayer(tileSet.lineLayerIdentifier)
            style.removeSource(tileSet.sourceIdentifier)
            return
        }
        // The source's presence stands for all three having been added, so later calls only
        // restyle.
        if (style.getSource(tileSet.sourceIdentifier) == null) {
            style.addSource(VectorSource(tileSet.sourceIdentifier, tileSet.configurationUrl))
            style.addLayerBelow(FillLayer(tileSet.fillLayerIdentifier, tileSet.sourceIdentifier).withSourceLayer(tileSet.sourceLayerIdentifier), "settlement-subdivision-label")
            style.addLayerBelow(LineLayer(tileSet.lineLayerIdentifier, tileSet.sourceIdentifier).withSourceLayer(tileSet.sourceLayerIdentifier), "settlement-subdivision-label")
        }
        fun ids(places: List<SimplePlace>?) = Expression.literal(places.orEmpty().map { it.placeId }.toTypedArray())
        // A null list gives an empty array, so nothing matches; with visited ids [FR, DE], the
        // feature whose id is DE takes the visited colour.
        fun isIn(places: List<SimplePlace>?) = Expression.eq(Expression.`in`(Expression.get("id"), ids(places)), true)
        val places = markedPlaces
        // switchCase takes the first true branch, so an id in both visited and want-visit gets the
        // visited colour.
        style.getLayerAs<FillLayer>(tileSet.fillLayerIdentifier)?.setProperties(PropertyFactory.fillColor(Expression.switchCase(
            isIn(places?.visitedPlaces), Expression.color(colors?.primaryParsedColor ?: Color.GREEN),
            isIn(places?.wantVisitPlaces), Expression.color(colors?.secondaryParsedColor ?: Color.YELLOW),
            isIn(places?.wilPlaces), Expression.color(colors?.tertiaryParsedColor ?: Color.BLUE),
            Expression.color(Color.TRANSPARENT)
        )))
        style.getLayerAs<LineLayer>(tileSet.lineLayerIdentifier)?.apply {
            setProperties(PropertyFactory.lineColor(colors?.getActiveLineColor() ?: Color.BLACK))
            setFilter(isIn(listOfNotNull(places?.selectedPlace)))
        }
    }

    override fun onTap(point: PointF?): Boolean {
        // A null point, no map, no feature or no id property returns false, so the tap is not
        // consumed.
        val id = point?.let { mapboxMap?.queryRenderedFeatures(it, tileSet.fillLayerIdentifier)?.firstOrNull()?.getStringProperty("id") } ?: return false
        onAreaClicked(Marker(id))
        return true
    }
}
