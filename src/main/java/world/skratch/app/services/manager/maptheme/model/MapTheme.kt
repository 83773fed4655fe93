/*
 * Groups a list of MapColors themes with a list of MapStyle entries in one value.
 */
package world.skratch.app.services.manager.maptheme.model

data class MapTheme(
    val themes: List<MapColors>,
    val mapStyles: List<MapStyle>,
)
