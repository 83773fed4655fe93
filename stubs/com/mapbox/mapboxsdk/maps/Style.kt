// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.maps.Style (the SDK renders natively and can't run here).
// It keeps the style URI, the sources, the layers in drawing order and the images the app adds.
package com.mapbox.mapboxsdk.maps

import android.graphics.Bitmap
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.sources.Source

class Style private constructor(val uri: String, val json: String) {

    private val sourceMap = LinkedHashMap<String, Source>()
    private val imageMap = HashMap<String, Bitmap>()
    /** Bottom to top. */
    val layers = ArrayList<Layer>()
    val sources get() = sourceMap.values.toList()
    /**
     * Always true here, even for a style that setStyle has replaced, which the SDK marks as no
     * longer loaded.
     */
    val isFullyLoaded = true

    fun getSource(id: String) = sourceMap[id]
    @Suppress("UNCHECKED_CAST")
    fun <T : Source> getSourceAs(id: String) = sourceMap[id] as? T
    /**
     * A source whose id is already present replaces the old one here; the SDK throws
     * CannotAddSourceException.
     */
    fun addSource(source: Source) { sourceMap[source.id] = source }
    fun removeSource(id: String) = sourceMap.remove(id) != null
    fun removeSource(source: Source) = removeSource(source.id)

    fun getLayer(id: String) = layers.firstOrNull { it.id == id }
    @Suppress("UNCHECKED_CAST")
    fun <T : Layer> getLayerAs(id: String) = getLayer(id) as? T
    fun addLayer(layer: Layer) = addLayerAt(layer, layers.size)
    /**
     * An existing layer with the same id is replaced and an out-of-range index is clamped, where
     * the SDK throws CannotAddLayerException.
     */
    fun addLayerAt(layer: Layer, index: Int) { removeLayer(layer.id); layers.add(index.coerceIn(0, layers.size), layer) }

    /** The loaded style's own layers are unknown here: a layer below or above one that is not found goes on top. */
    fun addLayerBelow(layer: Layer, below: String) = addLayerAt(layer, layers.indexOfFirst { it.id == below }.takeIf { it >= 0 } ?: layers.size)
    fun addLayerAbove(layer: Layer, above: String) = addLayerAt(layer, layers.indexOfFirst { it.id == above }.takeIf { it >= 0 }?.plus(1) ?: layers.size)
    fun removeLayer(id: String) = layers.removeAll { it.id == id }
    fun removeLayer(layer: Layer) = removeLayer(layer.id)

    @JvmOverloads
    fun addImage(name: String, bitmap: Bitmap, sdf: Boolean = false) { imageMap[name] = bitmap }
    fun addImages(images: Map<String, Bitmap>) { imageMap.putAll(images) }
    fun getImage(name: String) = imageMap[name]
    fun removeImage(name: String) { imageMap.remove(name) }

    class Builder {
        private var uri = ""
        private var json = ""
        private val sources = ArrayList<Source>()
        private val layers = ArrayList<Layer>()
        private val images = HashMap<String, Bitmap>()

        fun fromUri(uri: String) = apply { this.uri = uri }
        fun fromUrl(url: String) = fromUri(url)
        fun fromJson(json: String) = apply { this.json = json }
        fun withSource(source: Source) = apply { sources.add(source) }
        fun withLayer(layer: Layer) = apply { layers.add(layer) }
        fun withImage(id: String, bitmap: Bitmap) = apply { images[id] = bitmap }
        fun getUri() = uri

        internal fun build() = Style(uri, json).also { style ->
            sources.forEach { style.addSource(it) }
            layers.forEach { style.addLayer(it) }
            style.addImages(images)
        }
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
        const val OUTDOORS = "mapbox://styles/mapbox/outdoors-v11"
        const val LIGHT = "mapbox://styles/mapbox/light-v10"
        const val DARK = "mapbox://styles/mapbox/dark-v10"
        const val SATELLITE = "mapbox://styles/mapbox/satellite-v9"
        const val SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v11"
    }
}
