/*
 * Applies each emitted MapStyle by handing only its url to the map view's setMapStyleUrl.
 */
package app.map.observers

import world.skratch.app.scenes.map.appmap.ui.AppMapFragment
import world.skratch.app.services.manager.maptheme.model.MapStyle

class MapStyleObserver(private val fragment: AppMapFragment) : (MapStyle) -> Unit {

    override fun invoke(mapStyle: MapStyle) {
        fragment.binding.mapView.setMapStyleUrl(mapStyle.url)
    }
}
