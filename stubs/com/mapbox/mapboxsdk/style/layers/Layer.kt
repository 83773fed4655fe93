// Stand-in for the Mapbox Maps SDK's style layers (com.mapbox.mapboxsdk.style.layers): the SDK renders natively and can't
// run here. Each layer keeps its source, source layer, filter and the properties the app sets, to be read back.
package com.mapbox.mapboxsdk.style.layers

import com.mapbox.mapboxsdk.style.expressions.Expression

abstract class Layer(val id: String, val sourceId: String?) {

    private val properties = LinkedHashMap<String, PropertyValue<*>>()
    var sourceLayer: String? = null
    private var filterExpression: Expression? = null
    val filter get() = filterExpression
    var minZoom = 0f
    var maxZoom = 24f

    fun setFilter(filter: Expression) { filterExpression = filter }

    fun setProperties(vararg values: PropertyValue<*>) { values.forEach { properties[it.name] = it } }

    /**
     * An unset property reads as null here; the SDK reads back the style spec's default.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> property(name: String) = (properties[name] ?: PropertyValue<T>(name, null)) as PropertyValue<T>

    val visibility get() = property<String>("visibility")
}

class FillLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>) = apply { setProperties(*values) }
    fun withFilter(filter: Expression) = apply { setFilter(filter) }
    fun withSourceLayer(sourceLayer: String) = apply { this.sourceLayer = sourceLayer }
    val fillColor get() = property<String>("fill-color")
    val fillOpacity get() = property<Float>("fill-opacity")
    val fillOutlineColor get() = property<String>("fill-outline-color")
}

class LineLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>) = apply { setProperties(*values) }
    fun withFilter(filter: Expression) = apply { setFilter(filter) }
    fun withSourceLayer(sourceLayer: String) = apply { this.sourceLayer = sourceLayer }
    val lineColor get() = property<String>("line-color")
    val lineWidth get() = property<Float>("line-width")
    val lineOpacity get() = property<Float>("line-opacity")
}

class SymbolLayer(id: String, sourceId: String) : Layer(id, sourceId) {
    fun withProperties(vararg values: PropertyValue<*>) = apply { setProperties(*values) }
    fun withFilter(filter: Expression) = apply { setFilter(filter) }
    fun withSourceLayer(sourceLayer: String) = apply { this.sourceLayer = sourceLayer }
    val iconImage get() = property<String>("icon-image")
    val iconSize get() = property<Float>("icon-size")
    val iconAnchor get() = property<String>("icon-anchor")
    val iconOffset get() = property<Array<Float>>("icon-offset")
    val iconAllowOverlap get() = property<Boolean>("icon-allow-overlap")
    val iconIgnorePlacement get() = property<Boolean>("icon-ignore-placement")
}
