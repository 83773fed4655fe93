/*
 * Forwards each emitted CovidPlaces value unchanged to the map view through setCovidPlaces.
 */
package app.map.observers

import world.skratch.app.services.manager.covid.model.CovidPlaces

class CovidPlacesObserver(private val owner: ViewModelObserverBinder) : (CovidPlaces) -> Unit {

    override fun invoke(covidPlaces: CovidPlaces) {
        owner.fragment.binding.mapView.setCovidPlaces(covidPlaces)
    }
}
