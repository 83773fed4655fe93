/*
 * Sets the map view's selected city from the emitted markable city. A value that is not a
 * MarkCity, or null, sets the selection to null.
 */
package app.map.observers

import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.City

class SelectedCityObserver(private val owner: ViewModelObserverBinder) : (MarkablePlace<City>?) -> Unit {

    override fun invoke(selectedCity: MarkablePlace<City>?) {
        owner.fragment.binding.mapView.selectedCity = selectedCity as? MarkCity
    }
}
