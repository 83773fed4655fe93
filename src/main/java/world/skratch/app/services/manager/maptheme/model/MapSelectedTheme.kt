/*
 * Bundles one theme's shadow, fill and stroke settings, with colors as strings and sizes as
 * floats.
 */
package world.skratch.app.services.manager.maptheme.model

data class MapSelectedTheme(
    val shadowLineWidth: Float,
    val shadowColor: String,
    val fillColor: String,
    val shadowOpacity: Float,
    val strokeColor: String,
    val strokeWidth: Float,
    val shadowBlur: Float,
)
