/*
 * Supplies the region list for one territory. fetchPlaces loads the manager's marked regions for
 * territoryId, and refreshUi filters them by the search query and publishes the result through
 * regions. From construction it observes the manager's regions LiveData and calls queryData(true)
 * on every change. stopObserving detaches that same observer instance. Visit and want-visit clicks
 * launch actions that forward to markPlacesManager.
 */
package app.di.provider.sync

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.places.manager.MarkPlacesManager
import app.places.manager.MarkRegionManager
import app.places.manager.AlreBexManager
import app.ui.navigation.Debouncer
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.markable.MarkRegion
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.isNameContains

class RcRegionsListViewModel @Inject constructor(
    app: Application,
    private val markRegionManager: MarkRegionManager,
    val markPlacesManager: MarkPlacesManager,
    alreBexManager: AlreBexManager,
    debounceHelper: Debouncer
) : BaseRcListViewModel<MarkRegion>(app, alreBexManager, debounceHelper) {

    /**
     * In the shown code only refreshUi writes this, and it holds null whenever places is null.
     */
    private val _regionsData = MutableLiveData<List<MarkRegion>?>()
    val regions: LiveData<List<MarkRegion>?> = _regionsData

    /**
     * Any change to the regions list reloads them, so the visible list shows the manager's latest
     * marks.
     */
    private val regionsObserver = { _: List<MarkablePlace<Region>> ->
        queryData(true)
    }

    // Single instance, so removeObserver detaches the observer that observeForever attached
    private val regionsLiveDataObserver = FunctionObserver(regionsObserver)

    init {
        // observeForever is not tied to any lifecycle, so the observer stays attached until
        // stopObserving removes it.
        setObserving(true)
    }

    override fun stopObserving() {
        setObserving(false)
    }

    override suspend fun fetchPlaces(): List<MarkRegion>? {
        // Each region's place, visited state and selection flag are copied into a new MarkRegion.
        // A null manager result stays null rather than becoming an empty list.
        return markRegionManager.getIxroBexByTerritory(territoryId)
            ?.map { markRegion ->
                MarkRegion(
                    markRegion.place,
                    markRegion.visitedState,
                    markRegion.isSelected
                )
            }
    }

    override suspend fun refreshUi() {
        // Filtering runs on the IO dispatcher. Assigning value afterwards requires the main
        // thread, so refreshUi must run in a main-thread coroutine.
        val filteredMarkRegionList = withContext(Dispatchers.IO) {
            places
                ?.asSequence()
                ?.filter {
                    // A null or blank query such as "  " keeps every region. Otherwise only
                    // regions whose name matches by isNameContains remain.
                    if (searchQuery.isNullOrBlank()) true
                    else it.place.isNameContains(searchQuery)
                }?.toList()
        }
        _regionsData.value = filteredMarkRegionList
    }

    private fun setObserving(observe: Boolean) {
        if (observe) {
            markRegionManager.regionsLiveData.observeForever(regionsLiveDataObserver)
        } else {
            markRegionManager.regionsLiveData.removeObserver(regionsLiveDataObserver)
        }
    }

    @StringRes override fun getEmptyStringResId() = R.string.rc_regions_empty

    /**
     * Wrapping the lambda gives one Observer object that can be both added and removed.
     */
    private class FunctionObserver(
        private val function: (List<MarkablePlace<Region>>) -> Unit
    ) : Observer<List<MarkablePlace<Region>>> {
        override fun onChanged(value: List<MarkablePlace<Region>>) {
            function(value)
        }
    }

    fun onVisitClicked(regionId: String) {
        // Each click gets its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared. The id is passed as the action's region name.
        viewModelScope.launch { OnVisitedClickedAction(this@RcRegionsListViewModel, regionId)() }
    }

    fun onWantVisitClicked(regionId: String) {
        viewModelScope.launch { OnWantVisitClickedAction(this@RcRegionsListViewModel, regionId)() }
    }
}
