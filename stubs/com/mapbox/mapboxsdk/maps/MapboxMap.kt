// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.MapboxMap: the SDK renders natively and can't run here.
// It keeps the style and camera the app sets; camera moves are timed on the main looper; feature queries
// test taps against the GeoJSON sources' geometries.
package com.mapbox.mapboxsdk.maps

import android.graphics.PointF
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import com.mapbox.geojson.Feature
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.location.LocationComponent
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.Property
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.turf.TurfJoins
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min

class MapboxMap internal constructor(private val mapView: MapView) {

    private val handler = Handler(Looper.getMainLooper())
    private var pendingCallback: CancelableCallback? = null
    private var pendingTransition: Runnable? = null
    private val clickListeners = ArrayList<OnMapClickListener>()
    private val idleListeners = ArrayList<OnCameraIdleListener>()
    private val moveListeners = ArrayList<OnCameraMoveListener>()

    var style: Style? = null
        private set
    var cameraPosition: CameraPosition = CameraPosition.DEFAULT
        set(value) {
            field = CameraPosition(value.target, value.zoom.coerceIn(minZoomLevel, maxZoomLevel), value.tilt, value.bearing, value.padding)
            moveListeners.toList().forEach { it.onCameraMove() }
        }
    var minZoomLevel = 0.0
        private set
    var maxZoomLevel = 25.5
        private set
    val uiSettings = UiSettings()
    val locationComponent = LocationComponent()
    val projection = Projection(this)
    val width get() = mapView.width.takeIf { it > 0 } ?: 512
    val height get() = mapView.height.takeIf { it > 0 } ?: 512

    fun setMinZoomPreference(zoom: Double) { minZoomLevel = zoom }
    fun setMaxZoomPreference(zoom: Double) { maxZoomLevel = zoom }

    // region style

    @JvmOverloads
    fun setStyle(uri: String, callback: Style.OnStyleLoaded? = null) = setStyle(Style.Builder().fromUri(uri), callback)

    /** The new style replaces the old one at once and reports loaded on the next turn of the main looper. */
    @JvmOverloads
    fun setStyle(builder: Style.Builder, callback: Style.OnStyleLoaded? = null) {
        val newStyle = builder.build()
        style = newStyle
        handler.post { if (style === newStyle) callback?.onStyleLoaded(newStyle) }
    }

    fun getStyle(callback: Style.OnStyleLoaded) {
        // The callback runs on the next turn of the main looper, and it is dropped when no style
        // is set; the SDK calls it at once for a fully loaded style and holds it until a style
        // loads.
        style?.let { handler.post { callback.onStyleLoaded(it) } }
    }

    // endregion

    // region camera

    fun moveCamera(update: CameraUpdate) = moveCamera(update, null)

    fun moveCamera(update: CameraUpdate, callback: CancelableCallback?) {
        cancelTransitions()
        update.getCameraPosition(this)?.let { cameraPosition = it }
        idleListeners.toList().forEach { it.onCameraIdle() }
        callback?.onFinish()
    }

    /**
     * The easingInterpolator flag is ignored here, though the SDK uses it to choose an eased or a
     * linear path; this camera jumps to the target when the duration ends.
     */
    @JvmOverloads
    fun easeCamera(update: CameraUpdate, durationMs: Int = 300, easingInterpolator: Boolean = true, callback: CancelableCallback? = null) =
        transition(update, durationMs, callback)

    fun easeCamera(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) = transition(update, durationMs, callback)

    @JvmOverloads
    fun animateCamera(update: CameraUpdate, durationMs: Int = 300, callback: CancelableCallback? = null) = transition(update, durationMs, callback)

    fun animateCamera(update: CameraUpdate, callback: CancelableCallback?) = transition(update, 300, callback)

    /** Nothing is drawn, so the camera reaches its target when the duration has passed on the main looper. */
    private fun transition(update: CameraUpdate, durationMs: Int, callback: CancelableCallback?) {
        if (durationMs <= 0) throw IllegalArgumentException("Null duration passed into easeCamera")
        cancelTransitions()
        val target = update.getCameraPosition(this) ?: return
        pendingCallback = callback
        val finish = Runnable {
            pendingTransition = null
            pendingCallback = null
            // Move listeners hear a single call, at the end of the duration, where the SDK reports
            // each frame of the move.
            cameraPosition = target
            idleListeners.toList().forEach { it.onCameraIdle() }
            callback?.onFinish()
        }
        pendingTransition = finish
        handler.postDelayed(finish, durationMs.toLong())
    }

    fun cancelTransitions() {
        pendingTransition?.let { handler.removeCallbacks(it) }
        pendingTransition = null
        pendingCallback?.also { pendingCallback = null }?.onCancel()
    }

    /** Centre and zoom that fit the bounds in the view less the padding (left, top, right, bottom), in Web Mercator. */
    fun getCameraForLatLngBounds(bounds: LatLngBounds, padding: IntArray = IntArray(4)): CameraPosition {
        val ne = Projection.world(bounds.northEast, 0.0)
        val sw = Projection.world(bounds.southWest, 0.0)
        val zoom = log2(min(
            max(1, width - padding[0] - padding[2]) / max(ne.x - sw.x, 1e-9f),
            max(1, height - padding[1] - padding[3]) / max(sw.y - ne.y, 1e-9f)
        ).toDouble())
        val center = Projection.latLng(PointF((ne.x + sw.x) / 2, (ne.y + sw.y) / 2), 0.0)
        return CameraPosition(center, zoom.coerceIn(minZoomLevel, maxZoomLevel), cameraPosition.tilt, cameraPosition.bearing, null)
    }

    fun addOnCameraIdleListener(listener: OnCameraIdleListener) { idleListeners.add(listener) }
    fun removeOnCameraIdleListener(listener: OnCameraIdleListener) { idleListeners.remove(listener) }
    fun addOnCameraMoveListener(listener: OnCameraMoveListener) { moveListeners.add(listener) }
    fun removeOnCameraMoveListener(listener: OnCameraMoveListener) { moveListeners.remove(listener) }

    // endregion

    // region taps and queries

    fun addOnMapClickListener(listener: OnMapClickListener) { clickListeners.add(listener) }
    fun removeOnMapClickListener(listener: OnMapClickListener) { clickListeners.remove(listener) }

    internal fun onClick(point: PointF) {
        val latLng = projection.fromScreenLocation(point)
        clickListeners.toList().any { it.onMapClick(latLng) }
    }

    fun queryRenderedFeatures(point: PointF, vararg layerIds: String) = queryRenderedFeatures(point, null, *layerIds)

    /**
     * A point query tests a 20-pixel box centred on the point, where the SDK tests what is drawn
     * at that pixel.
     */
    fun queryRenderedFeatures(point: PointF, filter: Expression?, vararg layerIds: String) =
        queryRenderedFeatures(RectF(point.x - 10, point.y - 10, point.x + 10, point.y + 10), filter, *layerIds)

    fun queryRenderedFeatures(box: RectF, vararg layerIds: String) = queryRenderedFeatures(box, null, *layerIds)

    /**
     * Features of the visible layers (all, or those named) over GeoJSON sources that the box touches:
     * polygons containing its centre, points inside it. Vector tile sources hold no features here.
     */
    fun queryRenderedFeatures(box: RectF, filter: Expression?, vararg layerIds: String): List<Feature> {
        val style = style ?: return emptyList()
        val center = projection.fromScreenLocation(PointF(box.centerX(), box.centerY()))
        val point = Point.fromLngLat(center.longitude, center.latitude)
        return style.layers.asReversed()
            .filter { (layerIds.isEmpty() || it.id in layerIds) && it.visibility.value != Property.NONE }
            .flatMap { layer ->
                val source = layer.sourceId?.let { style.getSource(it) } as? GeoJsonSource ?: return@flatMap emptyList<Feature>()
                // Line geometries never match here, and layer zoom ranges are not checked, whereas
                // the SDK returns what is drawn under the box.
                source.features.filter { feature ->
                    val hit = when (val geometry = feature.geometry()) {
                        is Polygon -> TurfJoins.inside(point, geometry)
                        is MultiPolygon -> TurfJoins.inside(point, geometry)
                        is Point -> projection.toScreenLocation(LatLng(geometry.latitude(), geometry.longitude())).let { box.contains(it.x, it.y) }
                        else -> false
                    }
                    hit && listOfNotNull(layer.filter, filter).all { it.evaluate(feature) == true }
                }
            }
    }

    // endregion

    interface CancelableCallback {
        fun onCancel()
        fun onFinish()
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }
}
