/*
 * Keeps the list state for a screen of territories and name-filtered cities and regions. On
 * creation it observes the cities and regions live data; each emission calls loadData, which
 * through the debouncer loads territories on IO and then refreshes rows. With no query it
 * publishes the territory list; with a query it builds titled city and region sections, or
 * EmptyState when nothing matches. The observers are removed in onCleared.
 */
package app.ixrobex.coroutines

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.places.manager.MarkCitiesManager
import app.places.manager.MarkPlacesManager
import app.places.manager.MarkRegionManager
import app.places.manager.AlreBexManager
import app.places.territory.model.Selection
import app.places.territory.model.Territory2
import app.places.territory.model.TerritoryListState
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.isNameContains

class IxroBexCitiesViewModel @Inject constructor(
    private val application: Application,
    val territoryManager: AlreBexManager,
    private val citiesManager: MarkCitiesManager,
    private val regionManager: MarkRegionManager,
    val placesManager: MarkPlacesManager,
    private val debouncer: Debouncer,
) : ViewModel() {

    /**
     * The emitted list itself is ignored: queryRc reads placesList.value directly, so this only
     * triggers an immediate reload.
     */
    private val citiesObserver = Observer<List<MarkablePlace<City>>> {
        loadData()
    }
    private val regionsObserver = Observer<List<MarkablePlace<Region>>> {
        loadData()
    }
    private val _state: MutableLiveData<TerritoryListState> = MutableLiveData()
    val state: LiveData<TerritoryListState> = _state
    /**
     * Cached territory list, filled on the first non-null load. Nothing here resets it, so later
     * refreshes reuse it.
     */
    private var _list: List<Territory2>? = null
    /**
     * Last filtered selection rows, rebuilt on each refresh that has a non-empty query.
     */
    var _rc: List<Selection>? = null
    /**
     * Filter text. When it is null or empty the full territory list is shown; callers change it
     * and then call loadData.
     */
    var query: String? = null

    /**
     * observeForever is not tied to any lifecycle, so these observers stay registered until
     * onCleared removes them. If a live data already holds a value, it is delivered at once and
     * triggers loadData.
     */
    init {
        setObserving(true)
    }

    override fun onCleared() {
        setObserving(false)
    }

    private fun setObserving(observing: Boolean) {
        if (observing) {
            citiesManager.placesList.observeForever(citiesObserver)
            regionManager.ixroBex.observeForever(regionsObserver)
        } else {
            citiesManager.placesList.removeObserver(citiesObserver)
            regionManager.ixroBex.removeObserver(regionsObserver)
        }
    }

    // Runs at once when immediate, otherwise after a 400 ms debounce delay
    fun loadData(immediate: Boolean = true) {
        // The block runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        debouncer.debounce(
            delayMillis = if (immediate) {
                0L
            } else 400L,
            scope = viewModelScope
        ) {
            // Territories load first because the unfiltered branch of refreshRows publishes _list.
            loadTerritories()
            refreshRows()
        }
    }

    private suspend fun loadTerritories() {
        if (_list == null) {
            // The manager call runs off the main thread, and this ViewModel is passed to it.
            _list = withContext(Dispatchers.IO) {
                territoryManager.loadTerritoriesJob(this@IxroBexCitiesViewModel)
            }
        }
    }

    private suspend fun refreshRows() {
        if (query.isNullOrEmpty()) {
            // setValue must run on the main thread, which this relies on once the IO blocks have
            // returned.
            _state.value = TerritoryListState.TerritoriesLoaded(_list)
        } else {
            queryRc()
        }
    }

    private suspend fun queryRc() {
        // Rows are assembled on IO and stored in _rc before the state is chosen.
        _rc = withContext(Dispatchers.IO) {
            val list = mutableListOf<Selection>()
            // Takes the current snapshot of the cities; a null value gives null here and skips the
            // whole city section.
            val cities: List<Selection.CitySelection>? = withContext(Dispatchers.IO) {
                citiesManager.placesList.value
                    ?.asSequence()
                    ?.filter { it.place.isNameContains(query) }
                    ?.map(CityRowMapper)
                    ?.toList()
            }
            // A title row is added only when at least one city matches. Example: if 2 cities and 1
            // region match, the result is Title, City, City, NoSelection, Title, Region, which is
            // six rows.
            if (cities?.isNotEmpty() == true) {
                list.add(
                    Selection.TitleSelection(application.getString(R.string.rc_cities))
                )
                list.addAll(cities)
            }

            // Get regions
            val regions: List<Selection.RegionSelection>? = withContext(Dispatchers.IO) {
                regionManager.ixroBex.value
                    ?.asSequence()
                    ?.filter { it.place.isNameContains(query) }
                    ?.map(RegionRowMapper)
                    ?.toList()
            }

            if (regions?.isNotEmpty() == true) {
                // Separates the city section from the region section
                if (list.isNotEmpty()) {
                    list.add(Selection.NoSelection)
                }
                list.add(
                    Selection.TitleSelection(application.getString(R.string.rc_regions))
                )
                list.addAll(regions)
            }
            list
        }
        // The block always returns a list, so this is true only when nothing matched the query.
        if (_rc.isNullOrEmpty()) {
            _state.value = TerritoryListState.EmptyState
        } else {
            _state.value = TerritoryListState.SelectionsLoaded(_rc)
        }
    }
}
