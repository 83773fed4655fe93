/*
 * Bundles a span's location, text color and optional click handler.
 */
package app.memory.viewer.ui

import app.text.span.WordLocator

data class ColorSpan(
    val spanIndex: WordLocator,
    val color: Int,
    val clickListener: (() -> Unit)?
)
