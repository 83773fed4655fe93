/*
 * Exposes map data to the screen as LiveData, most of it passed straight through from injected
 * managers for theme, marked places, memories, covid info and the map pointer. Only location is
 * held here: a forever-observer on the tracker's location copies each value into a private
 * MutableLiveData, so the screen observes the ViewModel rather than the tracker. The observer is
 * registered when the ViewModel is built and removed in onCleared, after which the tracker's
 * updates are stopped.
 */
package app.inject.sync

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import app.onboarding.model.MapMemoryMarkerItem
import app.onboarding.model.MapScope
import app.map.pointer.model.MapPointer
import app.location.tracking.LocationTracker
import app.covid.manager.CovidManager
import world.skratch.app.services.manager.covid.model.CovidInfoState
import world.skratch.app.services.manager.covid.model.CovidPlaces
import app.services.manager.mappointer.manager.MapPointerManager
import app.maptheme.manager.MapThemeManager
import world.skratch.app.services.manager.maptheme.model.MapColors
import world.skratch.app.services.manager.maptheme.model.MapStyle
import app.memory.manager.MemoryManager
import app.places.manager.MarkPlacesManager
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.MarkedPlaces
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory

/**
 * markPlacesManager and mapThemeManager are plain parameters, read only by the property
 * initializers below, so they are not kept as fields.
 */
class MapViewModel @Inject constructor(
        markPlacesManager: MarkPlacesManager,
        mapThemeManager: MapThemeManager,
        private val locationManager: LocationTracker,
        private val memoryManager: MemoryManager,
        private val covidManager: CovidManager,
        private val mapPointerManager: MapPointerManager
) : ViewModel() {

    /**
     * Invoked only after registration in init, by which time locationLiveData below is
     * initialized; assigning value must happen on the main thread, where LiveData delivers
     * observer callbacks.
     */
    private val locationCallback: (location: Location?) -> Unit = { locationLiveData.value = it }

    // A single instance, so that removing it matches the registered observer
    private val locationObserver = FunctionObserver(locationCallback)

    val mapState: LiveData<MapScope?> = mapThemeManager.landaLor

    val mapStyle: LiveData<MapStyle?> = mapThemeManager.mapStyle
    val mapColors: LiveData<MapColors?> = mapThemeManager.mapColors

    private val locationLiveData = MutableLiveData<Location?>()

    val location: LiveData<Location?> = locationLiveData

    val markedPlaces: LiveData<MarkedPlaces> = markPlacesManager.territoryMarkedPlaces
    val markedPlacesExtra: LiveData<MarkedPlaces> = markPlacesManager.regionMarkedPlaces
    val markedCities: LiveData<List<MarkCity>> = markPlacesManager.cityMarkedPlaces

    val markedTerritories: LiveData<MarkablePlace<Territory>?> = markPlacesManager.territoryPlace
    val markedRegions: LiveData<MarkablePlace<Region>?> = markPlacesManager.regionPlace
    val markedCityPlaces: LiveData<MarkablePlace<City>?> = markPlacesManager.cityPlace

    val savedPlaces: LiveData<List<MapMemoryMarkerItem>> = memoryManager.markers

    val covidPlaces: LiveData<CovidPlaces> = covidManager.places
    val covidInfo: LiveData<CovidInfoState> = covidManager.infoState

    val mapPointer: LiveData<MapPointer?> = mapPointerManager.mapPoint

    /**
     * Runs after every property initializer above, so if the tracker already holds a location, the
     * immediate dispatch from observeForever finds locationLiveData ready.
     */
    init {
        setLocationUpdates(true)
    }

    /**
     * Removes the observer first so no later tracker value reaches this cleared ViewModel, then
     * stops the tracker's updates.
     */
    override fun onCleared() {
        setLocationUpdates(false)
        locationManager.stopLocationUpdates()
    }

    private fun setLocationUpdates(updates: Boolean) {
        if (updates) locationManager.location.observeForever(locationObserver)
        else locationManager.location.removeObserver(locationObserver)
    }

    /**
     * Adapts a plain lambda to the Observer interface taken by observeForever and removeObserver.
     */
    private class FunctionObserver<T>(
            private val function: (data: T) -> Unit) : Observer<T> {
        override fun onChanged(data: T) {
            function.invoke(data)
        }
    }
}
