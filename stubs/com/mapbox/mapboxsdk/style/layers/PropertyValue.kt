// Stand-in for the Mapbox Maps SDK's com.mapbox.mapboxsdk.style.layers.PropertyValue (the SDK can't run here).
package com.mapbox.mapboxsdk.style.layers

import com.mapbox.mapboxsdk.style.expressions.Expression

open class PropertyValue<T>(@JvmField val name: String, @JvmField val value: T?) {
    val isNull get() = value == null
    val isExpression get() = value is Expression
    val isValue get() = value != null && value !is Expression
    val expression get() = value as? Expression

    override fun toString() = "$name: $value"
}
