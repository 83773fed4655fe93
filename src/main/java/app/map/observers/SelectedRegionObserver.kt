/*
 * Sets the map view's selected region from the emitted value. The as? cast turns null or any value
 * that is not a MarkRegion into null, which clears the selection.
 */
package app.map.observers

import world.skratch.app.services.manager.places.model.markable.MarkRegion
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Region

class SelectedRegionObserver(private val owner: ViewModelObserverBinder) :
    (
        MarkablePlace<Region>?
    ) -> Unit {

    override fun invoke(region: MarkablePlace<Region>?) {
        owner.fragment.binding.mapView.selectedRegion = region as? MarkRegion
    }
}
