/*
 * Copies each emitted map pointer, including null, into the map view's selectedMapPoint.
 */
package app.map.observers

import app.map.pointer.model.MapPointer

class SelectedMapPointObserver(private val owner: ViewModelObserverBinder) : (MapPointer?) -> Unit {

    override fun invoke(point: MapPointer?) {
        owner.fragment.binding.mapView.selectedMapPoint = point
    }
}
