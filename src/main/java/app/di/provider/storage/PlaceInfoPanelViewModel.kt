/*
 * Holds the state of a panel that shows one place and lets the user mark it visited or wanted.
 * setup stores the place type, toggles the place id, sets the map scope, pushes the selection to
 * MarkPlacesManager and loads a PlaceInfo into placeInfo. Changes to the city or region lists
 * trigger the same load while a place is selected. Clicks need setup to have run first, or
 * placeType!! throws.
 */
package app.di.provider.storage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maptheme.manager.MapThemeManager
import app.onboarding.model.MapScope
import app.placeinfo.model.PlaceInfo
import app.places.manager.MarkCitiesManager
import app.places.manager.MarkPlacesManager
import app.places.manager.MarkRegionManager
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.places.Region

class PlaceInfoPanelViewModel @Inject constructor(
    private val markPlacesManager: MarkPlacesManager,
    private val markCitiesManager: MarkCitiesManager,
    private val markRegionManager: MarkRegionManager,
    private val debounceHelper: Debouncer,
    private val mapThemeManager: MapThemeManager,
) : ViewModel() {

    /**
     * Reloads the panel whenever the marked city list changes, but only while a place is selected.
     */
    private val citiesObserver = Observer<List<MarkablePlace<City>>> {
        if (placeId != null) loadData()
    }
    private val regionsObserver = Observer<List<MarkablePlace<Region>>> {
        if (placeId != null) loadData()
    }

    init {
        setObserving(true)
    }

    override fun onCleared() {
        setObserving(false)
    }

    /**
     * observeForever has no lifecycle owner, so the registration made in init must be undone by a
     * false call, which onCleared makes.
     */
    fun setObserving(value: Boolean) {
        if (value) {
            markCitiesManager.placesList.observeForever(citiesObserver)
            markRegionManager.placesList.observeForever(regionsObserver)
        } else {
            markCitiesManager.placesList.removeObserver(citiesObserver)
            markRegionManager.placesList.removeObserver(regionsObserver)
        }
    }

    fun applySelection() {
        if (placeId == null) markPlacesManager.selectPlace(null, PlaceType.TERRITORY)
        markPlacesManager.selectPlace(placeId, placeType!!)
    }

    private val placeInfoLiveData = MutableLiveData<PlaceInfo?>()
    val placeInfo: LiveData<PlaceInfo?> = placeInfoLiveData

    /**
     * Reads placeType and placeId when the debounced block runs; with no placeType nothing is
     * published, while a null placeId is still passed to getPlaceInfo.
     */
    private fun loadData() {
        debounceHelper.debounce(0L, viewModelScope) {
            placeType?.let { type ->
                placeInfoLiveData.value = markPlacesManager.getPlaceInfo(type, placeId)
            }
        }
    }

    fun onVisitedClicked() {
        viewModelScope.launch {
            markPlacesManager.onVisitedClicked(placeType!!, placeId)
        }
    }

    fun onWantVisitClicked() {
        viewModelScope.launch {
            markPlacesManager.onWantVisitClicked(placeType!!, placeId)
        }
    }

    var placeType: PlaceType? = null
    var placeId: String? = null

    fun setup(placeId: String?, placeType: PlaceType) {
        this.placeType = placeType
        viewModelScope.launch {
            // Selecting the same place again deselects it
            if (this@PlaceInfoPanelViewModel.placeId == placeId) this@PlaceInfoPanelViewModel.placeId = null
            else this@PlaceInfoPanelViewModel.placeId = placeId

            // Maps the place type to a map scope, for example REGION gives MapScope.REGIONS.
            mapThemeManager.setLandaLor(
                when (placeType) {
                    PlaceType.TERRITORY -> MapScope.WORLD
                    PlaceType.REGION -> MapScope.REGIONS
                    PlaceType.CITY -> MapScope.CITIES

                }
            )

            // Runs after placeId is updated, so both selection and load see the toggled value.
            applySelection()
            loadData()
        }
    }
}
