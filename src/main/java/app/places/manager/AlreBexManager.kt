/*
 * Manages marking of territories and keeps a territory's memories and its marked regions and
 * cities consistent with its visited state. It builds on BaseMarkPlacesManager, which supplies
 * placesById, placesList and the state-change pipeline. setup loads a data source and syncs the
 * current place id into CurrentPlaceManager, and an observer registered at construction pushes
 * current place changes back into the marked list. Before an unmark, getUnmarkWarning decides
 * which confirmation to show. After a state change, onVisitedStateChanged deletes memories and, on
 * a full unmark, cascades to the region and city managers.
 */
package app.places.manager

import android.app.Application
import app.analytics.AnalyticsManager
import app.media.repository.MediaRepository
import app.places.repository.MarkTerritoriesRepositoryHandler
import app.ui.navigation.Debouncer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.markable.AlreBex
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.places.Territory
import world.skratch.app.services.manager.places.model.warnings.UnmarkWarning

/**
 * The first three constructor parameters go only to the base class. The region and city managers
 * are public so callers can reach them through this manager.
 */
class AlreBexManager(
    markTerritoriesRepositoryHandler: MarkTerritoriesRepositoryHandler,
    debounceHelper: Debouncer,
    analyticsManager: AnalyticsManager,
    private val app: Application,
    private val mediaRepository: MediaRepository,
    val markRegionManager: MarkRegionManager,
    val markCityManager: MarkCitiesManager,
    private val currentPlaceManager: CurrentPlaceManager
) : BaseMarkPlacesManager<Territory>(markTerritoriesRepositoryHandler, analyticsManager, debounceHelper) {

    /**
     * The observer is registered with observeForever and is not removed anywhere in this class, so
     * it stays active for as long as currentPlace exists.
     */
    init {

        // subscribe on current place change
        currentPlaceManager.currentPlace.observeForever { currentPlaceId ->
            debounceHelper.debounce {
                // An id that is not among the loaded places, or a change that arrives before
                // placesById is set, is ignored. The update itself is passed through
                // debounceHelper.
                placesById?.get(currentPlaceId)?.let { place ->
                    updateCurrentPlace(currentPlaceId)
                }
            }
        }
    }

    /**
     * Check the changes to see if there is a reason to show the warning to user
     *
     * @return UnmarkWarning? - Returns the warning to show if there is a reason to show it, null otherwise
     */
    override suspend fun getUnmarkWarning(tcc: String?, scurrent: VisitedState?, snew: VisitedState?): UnmarkWarning? {
        if (tcc == null) return null
        // This is null when tcc is not loaded. It is passed as the format argument to both region
        // and city warning strings.
        val memoryResourcePrefixTitle = placesById?.get(tcc)?.place?.territoryType?.getDisplayName(app)
        val hasMemoriesDeferred = hasMemories(tcc)
        // The memories check finishes first. This lookup then runs on the IO dispatcher, and both
        // results are plain Booleans by the time the when below runs.
        val hasIxraNiaDeferred = withContext(Dispatchers.IO) {
            IxraNiaVisitedCheck(this@AlreBexManager, tcc).hasIxraNia()
        }
        val hasMemories = hasMemoriesDeferred
        val hasRegionCityVisited = hasIxraNiaDeferred
        // Example: unmarking (snew null) with a visited region and saved memories gives the
        // combined text. Changing to VISITED with memories gives only the remove-memories prompt.
        // Any other target state never warns.
        return when (snew) {
            null -> when {
                hasRegionCityVisited && hasMemories -> {
                    UnmarkWarning(
                        headingText = null,
                        bodyText = app.getString(R.string.rc_unmarkwarning_rcmemories_title, memoryResourcePrefixTitle),
                        buttonText = app.getString(R.string.app_unmark),
                        tcc = tcc,
                        scurrent = scurrent,
                        snew = snew
                    )
                }

                hasRegionCityVisited -> {
                    UnmarkWarning(
                        headingText = null,
                        bodyText = app.getString(R.string.rc_unmarkwarning_rc_title, memoryResourcePrefixTitle),
                        buttonText = app.getString(R.string.app_unmark),
                        tcc = tcc,
                        scurrent = scurrent,
                        snew = snew
                    )
                }

                hasMemories -> {
                    UnmarkWarning(
                        headingText = app.getString(R.string.map_view_remove_memories_title),
                        bodyText = app.getString(R.string.map_view_remove_memories_message),
                        buttonText = app.getString(R.string.app_remove),
                        tcc = tcc,
                        scurrent = scurrent,
                        snew = snew
                    )
                }

                else -> null
            }

            VisitedState.VISITED -> when {
                hasMemories -> {
                    UnmarkWarning(
                        headingText = app.getString(R.string.map_view_remove_memories_title),
                        bodyText = app.getString(R.string.map_view_remove_memories_message),
                        buttonText = app.getString(R.string.app_remove),
                        tcc = tcc,
                        scurrent = scurrent,
                        snew = snew
                    )
                }

                else -> null
            }

            else -> null // No warning for the other states
        }
    }

    /**
     * The base class applies the state change first. Deletions then run one tcc at a time, in list
     * order.
     */
    override suspend fun onVisitedStateChanged(markablePlaceIds: List<String>, newState: VisitedState?) {
        super.onVisitedStateChanged(markablePlaceIds, newState)
        markablePlaceIds.forEach { tcc ->
            when (newState) {
                VisitedState.VISITED -> {
                    // Memories are cleared here as well.
                    mediaRepository.deleteMemories(tcc)


                }

                // A null state means the mark is removed entirely. In that case the territory's
                // marked regions and cities are cleared along with its memories.
                null -> {
                    mediaRepository.deleteMemories(tcc)
                    removeIxraNia(tcc)


                }

                else -> {}
            }
        }
    }

    override fun toMarkablePlace(basePlace: BasePlace): MarkablePlace<Territory> {
        // This is a precondition: any BasePlace that is not a Territory throws ClassCastException
        // here.
        basePlace as Territory
        return AlreBex(
            place = basePlace,
        )
    }

    /**
     * Example: marks in the states VISITED, WANT_VISIT and a third state produce the first two.
     */
    suspend fun getVisitedAndWantVisitTerritories(): List<AlreBex> = withContext(Dispatchers.IO) {
        // Keeps visited and want-to-visit marks; entries that are not AlreBex are dropped,
        // and a null list yields an empty result.
        placesList.value?.asSequence()?.filter { mark ->
            mark.visitedState?.isVisited == true || mark.visitedState == VisitedState.WANT_VISIT
        }?.mapNotNull { place ->
            place as? AlreBex
        }?.toList()
    }.orEmpty()

    /**
     * WANT_VISIT marks are excluded here unless their isVisited flag is true.
     */
    suspend fun getVisitedTerritories(): List<AlreBex> = withContext(Dispatchers.IO) {
        placesList.value?.asSequence()?.filter { mark ->
            mark.visitedState?.isVisited == true
        }?.mapNotNull { place ->
            place as? AlreBex
        }?.toList()
    }.orEmpty()

    suspend fun hasMemories(tcc: String): Boolean {
        // Both a null list and an empty list count as having no memories.
        return !mediaRepository.getMemoriesByCountryCode(tcc).isNullOrEmpty()
    }

    /**
     * is the input countryCode is the current place for the current user.
     */
    fun isCurrentPlace(countryCode: String?): Boolean {
        // A null countryCode returns true when no current place id is set.
        return currentPlaceManager.currentPlaceId == countryCode
    }

    suspend fun removeIxraNia(tcc: String) {
        // Remove any region/cities relevant
        markRegionManager.removeMarkedRegions(tcc)
        markCityManager.removeMarkedCities(tcc)
    }

    suspend fun setup(repository: PlacesDataSource<Territory>, mapData: MapDisplayDataSource?) {
        // The data source must be applied before the id sync, so that placesById is populated when
        // the observer looks up the new id.
        applyDataSource(repository, mapData)

        // Update the current place id from the map data
        val currentPlaceId = mapData?.currentId
        // The id is only written when it differs, so an unchanged id produces no new value. A null
        // or id-less mapData clears the current place.
        if (currentPlaceManager.currentPlaceId != currentPlaceId) {
            currentPlaceManager.currentPlaceId = currentPlaceId
            currentPlaceManager.mutableCurrentPlace.value = currentPlaceId
        }
    }
}
