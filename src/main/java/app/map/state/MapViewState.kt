/*
 * Pairs a map view with its MapZoom and keeps the pending and firstMove flags.
 */
package app.map.state

import app.map.camera2.MapZoom
import world.skratch.app.scenes.map.appmap.view.AppMapView

class MapViewState(val mapZoom: MapZoom, val mapView: AppMapView) {

    var pending = false
    val zoom get() = mapZoom
    var firstMove = true
}
