/*
 * Builds the country list screen state from marked territories. Observers on marked territories
 * and on permission state reload the cached list and refilter it. filter() narrows the list by
 * visited flag, memory count and search text, then publishes Empty, Filtered, SearchResult or
 * Loaded through state. setObserving(true) must be called to get updates, and onCleared detaches
 * the same observers.
 */
package app.di.provider.sessions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsManager
import app.media.repository.MediaRealmStore
import app.media.repository.MediaRepository
import app.permissions.manager.PermissionManager
import permission.model.PermissionState
import app.places.countrylist.model.CountryListElement
import app.places.countrylist.model.CountryListHeader
import app.places.countrylist.model.CountryListItem
import app.places.countrylist.model.CountryListPlaceholder
import app.places.countrylist.model.CountryListState
import app.places.manager.AlreBexManager
import app.search.EmptyState
import app.ui.navigation.Debouncer
import kotlinx.coroutines.Dispatchers
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.Territory
import javax.inject.Inject
import kotlinx.coroutines.withContext

class CountryListViewModel @Inject constructor(
    val mediaRepository: MediaRepository,
    private val permissionManager: PermissionManager,
    val mediaCacheRepository: MediaRealmStore,
    val alreBexManager: AlreBexManager,
    val debounceHelper: Debouncer,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    private val mutableState = MutableLiveData<CountryListState>()
    val state: LiveData<CountryListState> = mutableState

    /**
     * Cache read by filter() and the memory getters; it stays null until loadTerritories
     * completes, which makes filter() emit a placeholder state.
     */
    private var territories: List<CountryListItem>? = null
    /**
     * When true the list keeps visited territories; otherwise it keeps only those marked
     * WANT_VISIT.
     */
    var visitedOnly: Boolean = true
    var includeAllTerritories: Boolean = false
    var searchQuery: String? = null

    /**
     * Computed from the unfiltered cache on every read, so the header's switcher reflects all
     * territories, not the current filter result.
     */
    private val territoriesOutsideWithMemories: List<CountryListItem>?
        get() = territories?.filter { it.memoryCount > 0 }

    private val territoriesWithoutMemories: List<CountryListItem>?
        get() = territories?.filter { it.memoryCount == 0 }

    /**
     * Reloads before filtering so filter() works on the fresh cache; both steps run inside one
     * debounced block.
     */
    private val territoriesObserver = Observer<List<MarkablePlace<Territory>>> {
        debounceHelper.debounce(0L, scope = viewModelScope) {
            loadTerritories()
            filter()
        }
    }

    private val permissionObserver = Observer<PermissionState> {
        debounceHelper.debounce(0L, scope = viewModelScope) {
            loadTerritories()
            filter()
        }
    }

    init {
        analyticsManager.logEvent("list_view", forceSend = true)
    }

    /**
     * Observers added with observeForever are not tied to a lifecycle, so they are removed here to
     * stop callbacks after the view model is cleared.
     */
    override fun onCleared() {
        setObserving(false)
    }

    suspend fun loadTerritories() {
        // Memory counting for each territory runs on the Dispatchers.IO dispatcher.
        territories = withContext(Dispatchers.IO) {
            loadTerritoriesCoroutine()
        }
    }

    fun filter() {
        debounceHelper.debounce(0L, scope = viewModelScope) {
            val filteredTerritories = withContext(Dispatchers.IO) {
                // Example: with visitedOnly true and includeAllTerritories true, a visited
                // territory with memoryCount 0 passes the first filter and is dropped by the
                // second.
                return@withContext territories?.asSequence()?.filter {
                    if(visitedOnly) it.visitedState?.isVisited() == true
                    else it.visitedState == VisitedState.WANT_VISIT
                }?.filter {
                    !includeAllTerritories || !visitedOnly || it.memoryCount > 0
                }?.filter {
                    // Matches the whole normalized name ignoring case, so a query of france
                    // matches France, but fra matches nothing.
                    if(searchQuery.isNullOrEmpty()) true
                    else it.territoryNormalizedName.equals(other = searchQuery!!, ignoreCase = true)
                }?.toList()
            }
            val state = withContext(Dispatchers.IO) {
                if (filteredTerritories.isNullOrEmpty()) {
                    val items = listOf(CountryListPlaceholder())
                    if (visitedOnly) {
                        // With permission granted, an empty visited list is a normal result;
                        // without it, the empty state explains the missing permission.
                        if (permissionManager.isLocationPermissionGranted()) {
                            if (searchQuery.isNullOrEmpty()) CountryListState.Filtered(items)
                            else CountryListState.SearchResult(items)
                        } else {
                            // A permission that can still be requested gets its own empty state
                            val emptyState = when (permissionManager.permissionState.value) {
                                PermissionState.DENIED -> EmptyState.LOCATION_PERMISSION_MISSING_VISITED
                                else -> EmptyState.LOCATION_PERMISSION_MISSING_VISITED_NEVER_ASK
                            }
                            CountryListState.Empty(emptyState, items)
                        }
                    } else {
                        if (searchQuery.isNullOrEmpty()) CountryListState.Filtered(items)
                        else CountryListState.SearchResult(items)
                    }
                } else {
                    // Loaded items are ordered header, placeholder, then the filtered territories;
                    // totalCount counts the filtered list only.
                    CountryListState.Loaded(items = filteredTerritories.let { territories ->
                        with (receiver = mutableListOf<CountryListElement>()) {
                            add(element = CountryListHeader(
                                totalCount = territories.count(),
                                memorySwitcherVisible = !territoriesOutsideWithMemories.isNullOrEmpty()
                                        && !territoriesWithoutMemories.isNullOrEmpty() && visitedOnly,
                                showOnlyMemories = includeAllTerritories
                            ))
                            add(element = CountryListPlaceholder())
                            addAll(elements = territories)
                            this
                        }
                    })
                }
            }
            // Unlike postValue, the value setter must run on the main thread, so this assignment
            // depends on the debounced block resuming there after the IO sections.
            mutableState.value = state
        }
    }

    /**
     * Pass true to start receiving territory and permission changes and false to detach; each call
     * registers or removes both observers together.
     */
    fun setObserving(observe: Boolean) {
        if(observe) {
            alreBexManager.markedTerritories.observeForever(territoriesObserver)
            permissionManager.permissionState.observeForever(permissionObserver)
        } else {
            alreBexManager.markedTerritories.removeObserver(territoriesObserver)
            permissionManager.permissionState.removeObserver(permissionObserver)
        }
    }
}
