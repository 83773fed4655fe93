/*
 * Copies each emitted MapScope into the map view's landaLor property.
 */
package app.map.observers

import app.onboarding.model.MapScope

class LandaLorObserver(private val owner: ViewModelObserverBinder) : (MapScope) -> Unit {

    override fun invoke(mapScope: MapScope) {
        owner.fragment.binding.mapView.landaLor = mapScope
    }
}
