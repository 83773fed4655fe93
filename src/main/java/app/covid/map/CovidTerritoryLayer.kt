/*
 * Map overlay that draws territories from a vector tile set and colours them by the ids in
 * covidPlaces. While the style is loaded, updateLayers adds the source with a fill layer and a
 * line layer; otherwise it removes them. Either way it then restyles the fill by category and
 * filters the lines, so covidPlaces should be set before each call. Taps query the fill layer and
 * report the tapped territory id, or null, to the listener.
 */
package app.covid.map

import app.ui.view.getColorCompat
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import app.map.camera.MapOverlay
import app.onboarding.model.TileSet
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.sources.VectorSource
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidPlaces

class CovidTerritoryLayer(
    val context: Context,
    val tileSet: TileSet,
    val onTerritoryClickedListener: (String?) -> Unit
): MapOverlay() {
    private var fillLayer: FillLayer? = null
    private var lineLayer: LineLayer? = null
    var covidPlaces: CovidPlaces? = null

    private val greenColor = context.getColorCompat(R.color.covidGreen)
    private val primaryColor = context.getColorCompat(R.color.newPrimary)
    private val redColor = context.getColorCompat(R.color.covidRed)
    private val greyColor = context.getColorCompat(R.color.covidGrey)
    private val fillOpacity = 0.8f

    override fun onTap(point: PointF?): Boolean {
        if (point == null) return false

        // Takes the "id" of the first rendered fill feature under the point. Once a point is given
        // the method returns true whether or not a territory was hit, so the tap is always
        // consumed.
        val features = proxyState?.queryRenderedFeatures(point, tileSet.fillLayerIdentifier)
        if (features != null && features.isNotEmpty()) {
            onTerritoryClickedListener(features.first().getStringProperty("id"))
        } else {
            onTerritoryClickedListener(null)
        }

        return true
    }

    override fun updateLayers() {
        val style = proxyState?.style ?: return

        if (styleLoaded) {
            // Guarding on the source keeps repeated calls from adding the source and layers twice.
            // Both layers are placed below the settlement subdivision labels.
            if (style.getSource(tileSet.sourceIdentifier) == null) {
                VectorSource(tileSet.sourceIdentifier, tileSet.configurationUrl).also {
                    style.addSource(it)
                }

                fillLayer = FillLayer(tileSet.fillLayerIdentifier, tileSet.sourceIdentifier).also {
                    it.sourceLayer = tileSet.sourceLayerIdentifier
                    style.addLayerBelow(it, "settlement-subdivision-label")
                }

                lineLayer = LineLayer(tileSet.lineLayerIdentifier, tileSet.sourceIdentifier).also {
                    it.sourceLayer = tileSet.sourceLayerIdentifier
                    style.addLayerBelow(it, "settlement-subdivision-label")
                }
            }
        } else {
            // Clearing the references lets a later load create fresh layers, and skips restyling
            // while unloaded.
            fillLayer?.let { style.removeLayer(it) }
            fillLayer = null
            lineLayer?.let { style.removeLayer(it) }
            lineLayer = null
            style.removeSource(tileSet.sourceIdentifier)
        }

        // Legend
        val originId = covidPlaces?.originId ?: ""
        val openIds = covidPlaces?.openIds?.toTypedArray() ?: emptyArray()
        val closedIds = covidPlaces?.closedIds?.toTypedArray() ?: emptyArray()
        val noDataIds = covidPlaces?.emptyIds?.toTypedArray() ?: emptyArray()

        // switchCase picks the first matching branch, so an id listed in several sets gets the
        // earliest colour in this order: origin, open, closed, no data. Ids in no set stay
        // transparent, and every fill uses 0.8 opacity.
        fillLayer?.setProperties(
            PropertyFactory.fillColor(
                Expression.switchCase(
                    // For the origin place (territory)
                    Expression.eq(Expression.`in`(Expression.get("id"), Expression.literal(arrayOf(originId))), true), Expression.color(primaryColor),
                    // Open
                    Expression.eq(Expression.`in`(Expression.get("id"), Expression.literal(openIds)), true), Expression.color(greenColor),
                    // Closed
                    Expression.eq(Expression.`in`(Expression.get("id"), Expression.literal(closedIds)), true), Expression.color(redColor),
                    // No Data
                    Expression.eq(Expression.`in`(Expression.get("id"), Expression.literal(noDataIds)), true), Expression.color(greyColor),
                    // Fallback
                    Expression.color(Color.TRANSPARENT)
                )),
            PropertyFactory.fillOpacity(fillOpacity)
        )

        // Filter for line layer
        val allTerritoryIds = covidPlaces?.allIds?.toTypedArray() ?: emptyArray()
        // Only features whose id is absent from allIds get an outline. With no covidPlaces, every
        // feature is outlined.
        lineLayer?.setFilter(Expression.not(Expression.`in`(Expression.get("id"), Expression.literal(allTerritoryIds))))
    }
}
