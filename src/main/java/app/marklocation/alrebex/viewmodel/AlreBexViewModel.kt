/*
 * Holds a searchable list of territory rows for the UI and passes visit-state clicks to
 * MarkPlacesManager. Any change to alreBexManager.placesList calls loadData(true), which rebuilds
 * the AlreBexItem cache and then filters it. A submitted search calls loadData(), which only
 * filters that cache. Both paths run through the debouncer and publish to territoriesLiveData.
 */
package app.marklocation.alrebex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixrobex.model.AlreBexItem
import app.places.manager.MarkPlacesManager
import app.places.manager.AlreBexManager
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.places.Territory

class AlreBexViewModel @Inject constructor(
    val alreBexManager: AlreBexManager,
    val markPlacesManager: MarkPlacesManager,
    val debounceHelper: Debouncer
) : ViewModel() {
    /**
     * Built only by a forced load; until then it is null, and queryList publishes null.
     */
    private var territories: List<AlreBexItem>? = null
    var searchText: String? = null

    private val territoriesObserver: (List<MarkablePlace<Territory>>) -> Unit = {
        loadData(true)
    }

    // One wrapper instance, so the observer removed is the one that was added
    private val territoriesObserverWrapper =
        LiveDataObserverWrapper(
            territoriesObserver
        )

    private val mutableTerritories = MutableLiveData<List<AlreBexItem>>()
    val territoriesLiveData: LiveData<List<AlreBexItem>> = mutableTerritories

    init {
        setObserving(true)
    }

    override fun onCleared() {
        setObserving(false)
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays attached until removeObserver
     * runs in onCleared.
     */
    fun setObserving(isObserving: Boolean) {
        val wrapper = territoriesObserverWrapper
        if (isObserving) {
            alreBexManager.placesList.observeForever(wrapper)
        } else {
            alreBexManager.placesList.removeObserver(wrapper)
        }
    }

    /**
     * Launched on viewModelScope, so work still running when the view model is cleared is
     * cancelled.
     */
    fun onWilClicked(territoryId: String) {
        viewModelScope.launch {
            markPlacesManager.onWilClicked(PlaceType.TERRITORY, territoryId)
        }
    }

    fun onWantVisitClicked(territoryId: String) {
        viewModelScope.launch {
            markPlacesManager.onWantVisitClicked(PlaceType.TERRITORY, territoryId)
        }
    }

    fun onVisitedClicked(territoryId: String) {
        viewModelScope.launch {
            markPlacesManager.onVisitedClicked(PlaceType.TERRITORY, territoryId)
        }
    }

    /**
     * Refilters without rebuilding, so before any forced load the result is null.
     */
    fun searchQuerySubmit(searchQuery: String) {
        searchText = searchQuery

        loadData()
    }

    /**
     * cancelAndUpdate gives a 400 ms delay, otherwise 0. Loading comes before querying so the
     * filter sees the freshly built cache.
     */
    fun loadData(force: Boolean = false, cancelAndUpdate: Boolean = false) {
        val delay = if (cancelAndUpdate) {
            400
        } else {
            0
        }.toLong()

        debounceHelper.debounce(delay, scope = viewModelScope) {
            loadTerritories(force)

            queryList()
        }
    }

    /**
     * If placesList has no value, the cache becomes null. Calls without force leave the cache as
     * it is.
     */
    private suspend fun loadTerritories(force: Boolean) {
        if (force) {
            territories = withContext(Dispatchers.Default) {
                this@AlreBexViewModel.alreBexManager.placesList.value?.map {
                    AlreBexItem(
                        it.place.id,
                        it.place.flagAssetName,
                        it.place.name,
                        it.place.normalizedName,
                        it.place.alternativeNames,
                        alreBexManager.isCurrentPlace(it.place.id),
                        it.visitedState
                    )
                }
            }
        }
    }

    /**
     * Filtering runs on Dispatchers.Default. The result is then set through value, which LiveData
     * allows only on the main thread.
     */
    private suspend fun queryList() {
        val newSharedList = withContext(Dispatchers.Default) {
            if (this@AlreBexViewModel.searchText.isNullOrEmpty()) {
                territories
            } else {
                // Whole-value match ignoring case, not a substring: the query "france" keeps a row
                // whose normalized name is "France" but not "French Guiana". A null alternative
                // list counts as no match.
                territories?.filter {
                    it.territoryNormalizedName.equals(
                        this@AlreBexViewModel.searchText,
                        ignoreCase = true
                    ) || it.territoryAlternativeName?.any {
                        it.equals(
                            this@AlreBexViewModel.searchText,
                            ignoreCase = true
                        )
                    } ?: false
                }
            }
        }

        mutableTerritories.value = newSharedList
    }

    /**
     * The lambda is wrapped in a single object so the same instance is added and removed.
     */
    private class LiveDataObserverWrapper(private val observer: (List<MarkablePlace<Territory>>) -> Unit) :
        Observer<List<MarkablePlace<Territory>>> {
        override fun onChanged(t: List<MarkablePlace<Territory>>) {
            observer.invoke(t)
        }
    }
}
