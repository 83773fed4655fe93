/*
 * Applies each emitted MapColors to the map view, holding the fragment directly rather than a
 * binder.
 */
package app.map.observers

import world.skratch.app.scenes.map.appmap.ui.AppMapFragment
import world.skratch.app.services.manager.maptheme.model.MapColors

class MapColorsObserver(private val fragment: AppMapFragment) : (MapColors) -> Unit {

    override fun invoke(mapColors: MapColors) {
        fragment.binding.mapView.mapColors = mapColors
    }

}
