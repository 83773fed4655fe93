/*
 * Holds the selected map pointer as observable LiveData; choosing a non-null pointer first calls
 * setLandaLor with the world scope.
 */
package app.services.manager.mappointer.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.maptheme.manager.MapThemeManager
import app.onboarding.model.MapScope
import app.map.pointer.model.MapPointer

/**
 * Core manager for pointer on map
 */
class MapPointerManager(private val mapThemeManager: MapThemeManager) {

    private val selectedMapPoint = MutableLiveData<MapPointer?>()
    val mapPoint: LiveData<MapPointer?>
        get() = selectedMapPoint

    suspend fun selectMapPoint(mapPoint: MapPointer?) {
        if (mapPoint != null) {
            mapThemeManager.setLandaLor(MapScope.WORLD)
        }
        // LiveData value writes must run on the main thread; passing null clears the selection and
        // leaves the theme untouched.
        selectedMapPoint.value = mapPoint
    }
}
