/*
 * Keeps one territory panel's state and publishes it as CountryInfo through countryInfo. On
 * creation it observes the territory manager's places list forever; every list change, once
 * placeId is set, goes through the debouncer into loadData. loadData builds CountryInfo once on
 * the IO dispatcher, keeps it in currentCountry, and on later loads only refreshes visitedState.
 * Each user action launches a continuation in viewModelScope that reads placeId and the managers
 * back from this view model, and onCleared drops the observer.
 */
package app.scenes.territoryinfopanel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import world.skratch.app.scenes.places.territoryinfopanel.model.CountryInfo
import app.services.manager.explore.manager.ExploreManager
import app.maptheme.manager.MapThemeManager
import app.media.repository.MediaRealmStore
import app.places.manager.MarkPlacesManager
import world.skratch.app.services.manager.places.manager.MarkTerritoryManager
import world.skratch.app.services.manager.places.model.markable.AlreBex
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Territory
import world.skratch.app.services.manager.places.model.places.TerritoryType
import app.ui.navigation.Debouncer

class TerritoryInfoPanelViewModel @Inject constructor(
    val alreBexManager: MarkTerritoryManager,
    val mediaCacheRepository: MediaRealmStore,
    val mapThemeManager: MapThemeManager,
    val markPlacesManager: MarkPlacesManager,
    val debounceHelper: Debouncer,
    val exploreManager: ExploreManager
) : ViewModel() {

    /**
     * Built on the first successful load and reused after that; later loads change only its
     * visitedState.
     */
    var currentCountry: CountryInfo? = null

    /**
     * While null, the places listener ignores list updates and nothing is loaded.
     */
    var placeId: String? = null

    private val _countryInfo = MutableLiveData<CountryInfo?>()
    val countryInfo: LiveData<CountryInfo?> = _countryInfo

    private val placesListener = Observer<List<MarkablePlace<Territory>>> {
        placeId?.let {
            debounceHelper.debounce(0L, viewModelScope) {
                loadData()
            }
        }
    }

    init {
        setObserving(true)
    }

    suspend fun getCountryInfo(alreBex: AlreBex): CountryInfo {
        val countryCode = alreBex.place.id
        val flagAssetName = alreBex.place.flagAssetName.orEmpty()
        val territoryName = alreBex.place.name
        val territoryOutlineRes = alreBex.place.territoryOutlineRes
        val isDisputed = alreBex.place.territoryType.type == TerritoryType.DISPUTED_TERRITORY.type
        // True only when placeId is non-null and its cached media is non-empty; a null placeId or
        // an empty result both give false. The lookup uses placeId, not alreBex.place.id.
        val hasMemories = placeId?.let { countryCode ->
            mediaCacheRepository.cachedByCountry(countryCode)
        }?.isEmpty() == false
        val isCurrentCountry = alreBexManager.isCurrentPlace(alreBex.place.id)
        return CountryInfo(
            countryCode,
            flagAssetName,
            territoryName,
            territoryOutlineRes,
            isDisputed,
            hasMemories,
            isCurrentCountry,
            null
        )
    }

    /**
     * Sets LiveData value directly, so it must run on the main thread, which viewModelScope
     * provides by default; an unknown placeId publishes null.
     */
    private suspend fun loadData() {
        val alreBex = alreBexManager.getMarkablePlace(placeId)
        if (alreBex == null) {
            _countryInfo.value = null
            return
        }
        if (currentCountry == null) {
            // The cast assumes the manager returns a AlreBex and will throw otherwise.
            currentCountry = withContext(Dispatchers.IO) { getCountryInfo(alreBex as AlreBex) }
        }
        // Changes the cached instance in place, so the same object is published again carrying the
        // new state.
        currentCountry?.visitedState = alreBex.visitedState
        _countryInfo.value = currentCountry
    }

    override fun onCleared() {
        setObserving(false)
    }

    /**
     * observeForever is not tied to any lifecycle, so the false branch must run, as onCleared
     * does, or the manager keeps holding this view model.
     */
    fun setObserving(observing: Boolean) {
        if (observing) {
            // Re-adding a fresh registration makes LiveData deliver the current list again.
            alreBexManager.placesList.removeObserver(placesListener)
            alreBexManager.placesList.observeForever(placesListener)
        } else {
            alreBexManager.placesList.removeObserver(placesListener)
        }
    }

    /**
     * A null id does nothing; otherwise the setup runs in viewModelScope.
     */
    fun setup(territoryId: String?) {
        territoryId?.let { viewModelScope.launch { TerritoryInfoPanelSetup(this@TerritoryInfoPanelViewModel, it)() } }
    }

    /**
     * Each action returns its launched Job, and the continuation reads placeId when it runs, not
     * when it is created.
     */
    fun onShow() = viewModelScope.launch { OnShowContinuation(this@TerritoryInfoPanelViewModel).invoke() }

    fun onVisitedClicked() = viewModelScope.launch { OnVisitedClickedContinuation(this@TerritoryInfoPanelViewModel).invoke() }

    fun onWantVisitClicked() = viewModelScope.launch { OnWantVisitClickedContinuation(this@TerritoryInfoPanelViewModel).invoke() }

    fun onWilClicked() = viewModelScope.launch { OnWilClickedContinuation(this@TerritoryInfoPanelViewModel).invoke() }
}
