/*
 * Passes each emitted list of marked cities to the map view through setMarkedCities.
 */
package app.map.observers

import world.skratch.app.services.manager.places.model.markable.MarkCity

class MarkedCitiesObserver(private val owner: ViewModelObserverBinder) : (List<MarkCity>) -> Unit {

    override fun invoke(markedCities: List<MarkCity>) {
        owner.fragment.binding.mapView.setMarkedCities(markedCities)
    }
}
