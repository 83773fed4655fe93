/*
 * Holds the territory chooser's state: callers set filter and searchText, then call loadData,
 * which debounces, loads and caches the full list, and publishes the search-filtered result to
 * territories. The extension functions in this package read these fields and call getUsaStates and
 * findCovidState, so the filter must be set before the first load.
 */
package app.di.provider.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import app.places.territory.model2.ExtraInfoType
import app.places.territory.model2.TerritoryChooserItem
import app.places.territory.model2.TerritoryChooserParameters
import app.covid.manager.CovidManager
import world.skratch.app.services.manager.covid.model.CovidOpenState
import world.skratch.app.services.manager.covid.model.getOpenState
import app.places.loader.PlacesLoader
import app.powerups.manager.PowerUpsManager
import app.ui.navigation.Debouncer

class TerritoryChooserViewModel @Inject constructor(
    internal val placesLoader: PlacesLoader,
    private val debounceHelper: Debouncer,
    private val covidManager: CovidManager,
    private val powerUpsManager: PowerUpsManager,
) : ViewModel() {

    var filter: TerritoryChooserParameters? = null
    var searchText: String? = null

    /**
     * Unfiltered cache filled by getAllTerritories; while it is null or empty, each loadData
     * reloads it.
     */
    var loadedTerritories: List<TerritoryChooserItem>? = null

    private val _territories = MutableLiveData<List<TerritoryChooserItem>?>()
    val territories: LiveData<List<TerritoryChooserItem>?> = _territories

    fun loadData() {
        // An empty search runs at once; non-empty text waits 200 ms before the debounced block
        // runs.
        val delay = when {
            searchText.isNullOrEmpty() -> 0L
            else                       -> 200L
        }

        debounceHelper.debounce(delay) {
            if (loadedTerritories.isNullOrEmpty()) {
                loadedTerritories = withContext(Dispatchers.IO) { getAllTerritories() }
            }
            _territories.value = withContext(Dispatchers.IO) { getFilteredTerritories() }
        }
    }

    internal suspend fun getUsaStates(): List<TerritoryChooserItem>? {
        return when {
            // States are offered only when the filter asks for them and the cities and regions
            // powerup is unlocked.
            filter?.showUsaStates == true && powerUpsManager.citiesRegionsUnlocked ->
                getUsaStatesCoroutine()

            else -> null
        }
    }

    internal fun findCovidState(countryCode: String?): CovidOpenState? {
        return when {
                countryCode == null -> null
                // COVID state is looked up only in the COVID_STATE extra-info mode, and is null
                // while the COVID manager holds no places.
                filter?.extraInfoType == ExtraInfoType.COVID_STATE -> covidManager.places.value?.getOpenState(countryCode)
                else -> null
            }
    }
}
