/*
 * Keeps an in-memory map of markable places keyed by id, lets callers select a place and change
 * each place's visited state, and republishes derived lists through LiveData. Callers first pass
 * data sources to setDataSources, which fixes readOnly, runs the subclass query setup and
 * refreshes. Clicks and direct sets go through changeVisitedState to saveVisitedState, which
 * updates the map entries, refreshes and, when editable, persists through the repository handler.
 * placesById, selectedPlace and readOnly are mutable state that every path reads.
 */
package app.places.manager

import androidx.lifecycle.LiveData
import app.analytics.AnalyticsManager
import app.places.repository.BaseMarkPlacesRepositoryHandler
import app.powerups.model.PowerUpsMode
import app.ui.navigation.Debouncer
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.MarkedPlaces
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.markable.toSimplePlace
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.warnings.MapWarning
import world.skratch.app.services.manager.places.model.warnings.UnmarkWarning

/**
 * Subclasses supply toMarkablePlace and may override the hooks; the power-up and unmark hooks
 * return null here, so by default no change is blocked.
 */
abstract class BaseMarkPlacesManager<E : BasePlace>(
    private val markPlacesRepositoryHandler: BaseMarkPlacesRepositoryHandler,
    private val analyticsManager: AnalyticsManager,
    private val debounceHelper: Debouncer
) {
    /**
     * Separate from the isSelected flag on map entries: selectPlace changes only the flags, so the
     * two can disagree.
     */
    var selectedPlace: MarkablePlace<E>? = null
    /**
     * Null means nothing is loaded; every reader then falls back to null or an empty list.
     */
    var placesById: Map<String, MarkablePlace<E>>? = null
    /**
     * Starts true, so no warnings, analytics or repository saves happen until setDataSources gets
     * a source whose readOnly is false.
     */
    private var readOnly = true

    private val _selectedPlaceLive: MutableLiveData<MarkablePlace<E>> = MutableLiveData()
    val selectedPlaceLive: LiveData<MarkablePlace<E>> = _selectedPlaceLive

    private val _placesListLive = MutableLiveData<List<MarkablePlace<E>>>()
    val placesList: LiveData<List<MarkablePlace<E>>> = _placesListLive

    private val _markedPlacesLive = MutableLiveData<MarkedPlaces>()
    val markedPlaces: LiveData<MarkedPlaces> = _markedPlacesLive

    private val _currentPlaceLive = MutableLiveData<MarkablePlace<E>?>()
    val currentPlace: LiveData<MarkablePlace<E>?> = _currentPlaceLive

    /**
     * For entries VISITED, WANT_VISIT and VISITED, asking for VISITED yields two simple places; a
     * null map yields an empty list.
     */
    fun getMarkedPlacesByVisitedState(visitedState: VisitedState) =
        placesById?.values?.asSequence()?.filter { it.visitedState == visitedState }?.map { it.toSimplePlace() }?.toList() ?: emptyList()

    protected open suspend fun setupDataQuery(placesDataSource: PlacesDataSource<E>?, mapDisplayDataSource: MapDisplayDataSource?) = getSetupQuery(placesDataSource, mapDisplayDataSource)

    protected open suspend fun getPowerUpsMode(id: String): PowerUpsMode? {
        return null
    }

    protected open suspend fun getUnmarkWarning(
        id: String?,
        currentMode: VisitedState?,
        newMode: VisitedState?
    ): UnmarkWarning? {
        return null
    }

    /**
     * mode is the current state and state the new one. A returned warning means nothing was saved;
     * null means the change was applied or id was null. The power-up check runs before the unmark
     * check, and fromZoom skips the unmark check.
     */
    suspend fun changeVisitedState(
        id: String?,
        mode: VisitedState?,
        state: VisitedState?,
        fromZoom: Boolean = false
    ): MapWarning? {
        if (id == null) {
            return null
        }
        // Warnings and analytics only apply when the map can be edited
        if (!readOnly) {
            getPowerUpsMode(id)?.let {
                return MapWarning.PowerUp(it)
            }
            if (!fromZoom) {
                getUnmarkWarning(id, mode, state)?.let {
                    return MapWarning.Unmark(it)
                }
            }
            // Logged on every editable change whose new state reports isVisited, not only the
            // first.
            if (state != null && state.isVisited()) {
                analyticsManager.logEvent("first_territory_marked")
            }
        }
        // Also runs in read-only mode: the local state still changes, and saveVisitedState skips
        // only the repository write.
        saveVisitedState(listOf(id), mode, state)
        return null
    }

    private suspend fun getVisitedState(id: String): VisitedState? {
        return withContext(Dispatchers.IO) { placesById?.get(id)?.visitedState }
    }

    suspend fun getMarkPlace(id: String?): MarkablePlace<E>? {
        if (id == null) {
            return null
        }
        return withContext(Dispatchers.IO) { placesById?.get(id) }
    }

    abstract fun toMarkablePlace(basePlace: BasePlace): MarkablePlace<E>

    open suspend fun refreshData() {
        val markablePlace = selectedPlace
        val selectedPlaceId = markablePlace?.place?.id
        loadData()
    }

    /**
     * postValue hands values to the main thread, and if several are posted before dispatch only
     * the last reaches observers.
     */
    suspend fun loadInternalData() {
        _placesListLive.postValue(withContext(Dispatchers.IO) {
            placesById?.values?.toList() ?: emptyList()
        })
        val marked = withContext(Dispatchers.IO) {
            // The fourth argument comes from the selectedPlace field, the fifth from the entry
            // flagged isSelected, and these can differ.
            MarkedPlaces(
                getMarkedPlacesByVisitedState(VisitedState.VISITED),
                getMarkedPlacesByVisitedState(VisitedState.WANT_VISIT),
                getMarkedPlacesByVisitedState(VisitedState.WIL),
                selectedPlace?.place?.id,
                placesById?.values?.find { markablePlace -> markablePlace.isSelected }?.toSimplePlace()
            )
        }
        _markedPlacesLive.postValue(marked)
        _currentPlaceLive.postValue(withContext(Dispatchers.IO) { placesById?.values?.find { markablePlace -> markablePlace.isSelected } })
    }

    /**
     * Ids missing from placesById are skipped without error.
     */
    open suspend fun onVisitedStateChanged(ids: List<String>, state: VisitedState?) {
        ids.forEach { placesById?.get(it)?.visitedState = state }
        refreshData()
    }

    suspend fun onVisitedStateClicked(id: String?, modeInput: VisitedState?): MapWarning? {
        if (id == null) {
            return null
        }
        val currentState = getVisitedState(id)
        var newState = modeInput
        // Clicking the current state again clears it, except WIL which becomes visited
        if (currentState == modeInput) {
            newState = if (modeInput == VisitedState.WIL) VisitedState.VISITED else null
        }
        return changeVisitedState(id, currentState, newState)
    }

    private suspend fun saveVisitedState(ids: List<String>, currentState: VisitedState?, newState: VisitedState?) {
        // The map and LiveData update before the repository write is attempted.
        onVisitedStateChanged(ids, newState)
        if (!readOnly) {
            markPlacesRepositoryHandler.saveVisitedState(currentState, newState, ids)
        }
    }

    /**
     * Reselecting the selected id changes no flag but still refreshes. A null or unknown id clears
     * the old selection and sets none.
     */
    fun selectPlace(id: String?) {
        debounceHelper.debounce(0L) {
            withContext(Dispatchers.IO) {
                val selected = placesById?.values?.find { it.isSelected }
                if (selected?.place?.id != id) {
                    selected?.isSelected = false
                    placesById?.get(id)?.isSelected = true
                }
            }
            refreshData()
        }
    }

    /**
     * Reads the current state from the map and passes it to changeVisitedState; the returned
     * warning is discarded.
     */
    suspend fun setVisitedState(id: String?, state: VisitedState?) {
        if (id != null) {
            val currentState = getVisitedState(id)
            changeVisitedState(id, currentState, state)
        }
    }

    open suspend fun setDataSources(
        placesDataSource: PlacesDataSource<E>?,
        mapDisplayDataSource: MapDisplayDataSource?
    ) {
        // A null source or null map data keeps the manager read-only; this is set before
        // setupDataQuery runs.
        readOnly = mapDisplayDataSource?.readOnly ?: true
        withContext(Dispatchers.IO) {
            setupDataQuery(placesDataSource, mapDisplayDataSource)
        }
        refreshData()
    }

    // the forms the subclasses, the extension files and the callers use
    val selectedPlaceData get() = _selectedPlaceLive
    val placesListData get() = _placesListLive
    val markedPlacesData get() = _markedPlacesLive
    val currentPlaceData get() = _currentPlaceLive
    val visitedRepositoryHandler get() = markPlacesRepositoryHandler
    /**
     * refreshData calls this, so an override changes what every refresh publishes.
     */
    open suspend fun loadData() = loadInternalData()
    suspend fun loadPlace(id: String?) = getMarkPlace(id)
    suspend fun getMarkablePlace(id: String?) = getMarkPlace(id)
    suspend fun markPlace(id: String?, state: VisitedState?) = onVisitedStateClicked(id, state)
    /**
     * Arguments are the current state and then the new one; markPlaces below forwards to the same
     * save path.
     */
    suspend fun updateVisitedState(ids: List<String>, from: VisitedState?, to: VisitedState?) = saveVisitedState(ids, from, to)
    suspend fun markPlaces(ids: List<String>, visitedState: VisitedState?, unit: VisitedState?) = saveVisitedState(ids, visitedState, unit)
    suspend fun applyDataSource(placesDataSource: PlacesDataSource<E>?, mapDisplayDataSource: MapDisplayDataSource?) = setDataSources(placesDataSource, mapDisplayDataSource)
}
