package app.map.camera

import android.graphics.PointF
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import world.skratch.app.services.manager.maptheme.model.MapColors

/**
 * One group of map layers. It shows its layers while [styleLoaded] (the map has a style and the
 * overlay is visible) and removes them otherwise; taps reach it only while it is clickable.
 */
abstract class MapOverlay {
    var mapboxMap: MapboxMap? = null
    val proxyState get() = mapboxMap
    var colors: MapColors? = null
    var cameraEnabled = true
    private var visible = true
    private var clickable = true
    /**
     * False while hidden. The subclasses' updateLayers then remove their layers.
     */
    val styleLoaded get() = visible && mapboxMap?.style != null

    open fun updateLayers() {}

    open fun onTap(point: PointF?): Boolean = false

    open fun setSelected(selected: Boolean, animated: Boolean) {}

    open fun clear() {}

    fun refresh() = updateLayers()

    fun updateVisibility(visible: Boolean, clickable: Boolean) {
        this.visible = visible
        this.clickable = clickable
        updateLayers()
    }

    /**
     * The tap position is turned into a screen point. onTap runs only while the overlay is both
     * clickable and shown.
     */
    fun handleTap(position: LatLng): Boolean =
        clickable && styleLoaded && onTap(mapboxMap?.projection?.toScreenLocation(position))
}
