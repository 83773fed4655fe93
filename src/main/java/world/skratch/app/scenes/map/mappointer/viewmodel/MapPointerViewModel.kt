package world.skratch.app.scenes.map.mappointer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.map.pointer.model.MapPointer
import app.services.manager.mappointer.manager.MapPointerManager
import kotlinx.coroutines.launch

/** The map pointer sheet's view model: the shown pointer becomes the map's selected point. */
class MapPointerViewModel(private val mapPointerManager: MapPointerManager) : ViewModel() {

    /**
     * The selection runs in viewModelScope, so it is cancelled if the view model is cleared before
     * it finishes.
     */
    fun updateMapPointer(mapPointer: MapPointer?) {
        viewModelScope.launch { mapPointerManager.selectMapPoint(mapPointer) }
    }

    /**
     * Selecting null clears the map's selected point.
     */
    fun clearMapPointer() = updateMapPointer(null)
}
