/*
 * Forwards each emitted memory marker list, including null, straight to the map view's
 * setMemoryMarkers.
 */
package app.map.observers

import app.onboarding.model.MapMemoryMarkerItem

class MemoryMarkersObserver(private val owner: ViewModelObserverBinder) : (List<MapMemoryMarkerItem>?) -> Unit {

    override fun invoke(memoryMarkers: List<MapMemoryMarkerItem>?) {
        owner.fragment.binding.mapView.setMemoryMarkers(memoryMarkers)
    }
}
