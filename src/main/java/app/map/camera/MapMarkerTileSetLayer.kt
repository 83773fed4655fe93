/*
 * Keeps a Mapbox symbol layer and GeoJSON source, both named after the concrete subclass, in step
 * with a list of items. setMarkers stores the new list at once, then, on the main scope, waits for
 * the previous update. It diffs new against old through the subclass's createTileSet, drops
 * removed keys, parses inserted items into bitmaps and calls updateLayers. updateLayers registers
 * each bitmap as a style image and rebuilds the features. onTap maps a rendered feature's id back
 * to a Marker.
 */
package app.map.camera

import android.content.Context
import android.graphics.PointF
import app.map.diff.DiffCalculationCoroutine
import app.map.diff.MapMarkerDiffCallback
import app.onboarding.model.MapMarkerItem
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Bitmap markers on a symbol layer: each [setMarkers] diffs the new items against the shown ones
 * and draws only the items that changed.
 */
abstract class MapMarkerTileSetLayer<E>(
    val context: Context,
    private val onMarkerClickedListener: ((Marker) -> Unit)?
) : MapOverlay() {
    open val markerSize: Int = 0
    open val markerOffset: Float = 0f
    val mapColors get() = colors
    /**
     * Names both the source and the layer, so updateLayers and onTap find them by the class's
     * simple name.
     */
    private val id = javaClass.simpleName
    private var items: List<E> = emptyList()
    /**
     * Keyed by the diff's keyOf, and kept in insertion order, which is the order in which features
     * are built.
     */
    private val markers = LinkedHashMap<String, MapMarkerItem>()
    private val scope = MainScope()
    private var updateJob: Job? = null

    /**
     * Must return a MapMarkerDiffCallback of E, because setMarkers casts the result without a
     * check.
     */
    abstract suspend fun createTileSet(_new: List<E>, old: List<E>): Any

    /**
     * A null result leaves the item without a marker.
     */
    abstract suspend fun parse(item: E): MapMarkerItem?

    open fun onMarkersChanged() {}

    @Suppress("UNCHECKED_CAST")
    fun setMarkers(newItems: List<E>, delay: Boolean) {
        // items changes before the job runs, so a later call diffs against this newItems even if
        // this update has not finished.
        val old = items
        items = newItems
        val previous = updateJob
        updateJob = scope.launch(Dispatchers.Main) {
            // Joining the previous job keeps updates in call order, so each diff applies to the
            // markers the one before left.
            previous?.join()
            if (delay) delay(100)
            val diff = createTileSet(newItems, old) as MapMarkerDiffCallback<E>
            DiffCalculationCoroutine(diff).calculate()
            diff.removals.forEach { markers.remove(diff.keyOf(it)) }
            // Only inserted items still in newItems are parsed, and no key is added where parse
            // gives null.
            diff.insertions.filter { it in newItems }.forEach { item -> parse(item)?.let { markers[diff.keyOf(item)] = it } }
            // Skipped on the first fill, when old is empty.
            if (old.isNotEmpty()) onMarkersChanged()
            updateLayers()
        }
    }

    /** Redraws the markers of the current items, e.g. after the colours changed. */
    fun refreshMarkers() {
        val current = items
        // Emptying items passes an empty old list to the diff, so the current items are parsed
        // again.
        items = emptyList()
        setMarkers(current, false)
    }

    override fun updateLayers() {
        val style = mapboxMap?.style ?: return
        // Until the style has loaded, the layer and source are removed and nothing is drawn.
        if (!styleLoaded) {
            style.removeLayer(id)
            style.removeSource(id)
            return
        }
        // Images are keyed by placeId, which the layer's iconImage reads from each feature's id
        // property. Markers without a position still add an image but get no feature.
        markers.values.forEach { style.addImage(it.placeId, it.bitmap) }
        val features = markers.values.filter { it.position != null }.map {
            Feature.fromGeometry(Point.fromLngLat(it.position!!.longitude, it.position.latitude)).apply { addStringProperty("id", it.placeId) }
        }
        val source = style.getSourceAs<GeoJsonSource>(id) ?: GeoJsonSource(id).also { style.addSource(it) }
        source.setGeoJson(FeatureCollection.fromFeatures(features))
        // The layer is added only once. It shifts icons up by markerOffset and lets them overlap.
        if (style.getLayer(id) == null) {
            style.addLayer(SymbolLayer(id, id).withProperties(
                PropertyFactory.iconImage(Expression.get("id")),
                PropertyFactory.iconOffset(arrayOf(0f, -markerOffset)),
                PropertyFactory.iconAllowOverlap(true)
            ))
        }
    }

    override fun onTap(point: PointF?): Boolean {
        val listener = onMarkerClickedListener ?: return false
        // Only this layer is queried at the point. A null point or no feature returns false, so
        // the tap is not consumed.
        val id = point?.let { mapboxMap?.queryRenderedFeatures(it, id)?.firstOrNull()?.getStringProperty("id") } ?: return false
        listener(Marker(id, Marker.Memory(id, 0)))
        return true
    }

    /**
     * Clearing goes through setMarkers, so it waits for any pending update first.
     */
    override fun clear() = setMarkers(emptyList(), false)
}
