package app.map.observers

import world.skratch.app.services.manager.places.model.markable.MarkedPlaces

/** Pushes marked places to the map: mode 0 the territories, 1 the regions. */
class MarkedPlacesObserver(private val mode: Int, private val owner: ViewModelObserverBinder) : (MarkedPlaces?) -> Unit {
    override fun invoke(markedPlaces: MarkedPlaces?) {
        // Any mode other than 0 goes to regions. Null is passed on as well.
        if (mode == 0) owner.fragment.binding.mapView.setMarkedTerritories(markedPlaces)
        else owner.fragment.binding.mapView.setMarkedRegions(markedPlaces)
    }
}
