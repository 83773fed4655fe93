/*
 * Holds the state of a territory info panel. setup stores the territory id, then publishes Hidden
 * when the id is null, or Loaded with the flag asset name and name fetched from markPlacesManager.
 * onShow selects the stored territory, if there is one, and then moves the map scope from world to
 * cities. Both work in viewModelScope, so onShow selects a place only after a setup coroutine has
 * stored an id.
 */
package app.di.provider.network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.maptheme.manager.MapThemeManager
import app.onboarding.model.MapScope
import app.places.manager.MarkPlacesManager
import app.ixrania.rcterritoryinfopanel.state.PanelState
import app.ui.navigation.Debouncer
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.places.model.places.PlaceType
import javax.inject.Inject

class RcPanelViewModel @Inject constructor(
    private val mapThemeManager: MapThemeManager,
    val markPlacesManager: MarkPlacesManager,
    private val debounceHelper: Debouncer,
) : ViewModel() {

    /**
     * Null until setup runs, and set back to null by setup(null); onShow skips selection while it
     * is null.
     */
    private var territoryId: String? = null

    private val mutableState = MutableLiveData<PanelState>()
    val state: LiveData<PanelState> = mutableState

    fun onShow() = viewModelScope.launch {
        territoryId?.let {
            markPlacesManager.selectPlace(it, PlaceType.TERRITORY)
        }
        setLandaLor()
    }

    fun setup(placeId: String?) {
        viewModelScope.launch {
            territoryId = placeId

            if (placeId == null) {
                mutableState.value = PanelState.Hidden
                return@launch
            }
            val place = markPlacesManager.getPlaceInfo(PlaceType.TERRITORY, placeId)
            // A place that cannot be found still gives Loaded, with both fields null, rather than
            // Hidden.
            mutableState.value = PanelState.Loaded(place?.flagAssetName, place?.name)
        }
    }

    // Territories are shown on the cities map, so leave the world view
    private suspend fun setLandaLor() {
        val landaLor = mapThemeManager.landaLor.value
        // Only WORLD is switched; any other scope stays as it is.
        if (landaLor == MapScope.WORLD) {
            mapThemeManager.setLandaLor(MapScope.CITIES)
        }
    }
}
