package app.map.observers

import world.skratch.app.services.manager.places.model.markable.AlreBex
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Territory

/**
 * Forwards the selected territory to the map view.
 */
class SelectedTerritoryObserver(private val owner: ViewModelObserverBinder) :
    (
        MarkablePlace<Territory>?
    ) -> Unit {

    override fun invoke(selectedTerritory: MarkablePlace<Territory>?) {
        // Any value that is not a AlreBex, or null, reaches the map view as null.
        owner.fragment.binding.mapView.selectedTerritory = selectedTerritory as? AlreBex
    }
}
