/*
 * Groups the map's stroke width, stroke color and opacity settings with a nested MapSelectedTheme.
 */
package world.skratch.app.services.manager.maptheme.model

data class MapColorTheme(
  val currentPlaceOpacity: Float,
  val strokeColor: String,
  val inactiveStrokeOpacity: Float,
  val inactiveFillOpacity: Float,
  val strokeWidth: Float,
  val selected: MapSelectedTheme
)
