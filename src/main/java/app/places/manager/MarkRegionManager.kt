/*
 * Specializes the shared place-marking manager for Region places. It wraps each loaded BasePlace
 * as a MarkRegion and decides whether region marking needs a power-up mode. It also answers
 * territory queries over the inherited placesById map. removeMarkedRegions builds on
 * getIxroBexByTerritory: it splits a territory's regions by visited state with the private
 * function objects, then hands each group of ids to the inherited updateVisitedState. Every lookup
 * reads placesById, so it yields null until places are loaded.
 */
package app.places.manager

import app.analytics.AnalyticsManager
import app.places.repository.IxroBexRepositoryHelper
import app.powerups.manager.PowerUpsManager
import app.powerups.manager.UsaFreePowerUpsManager
import app.powerups.model.PowerUpsMode
import app.ui.navigation.Debouncer
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import world.skratch.app.services.manager.places.model.markable.MarkRegion
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.places.Region

/** Manager for handling state about list of places
 * e.g. which place has been visited, which places should be visited etc */
class MarkRegionManager(
    ixroBexRepositoryHelper: IxroBexRepositoryHelper,
    analyticsManager: AnalyticsManager,
    debounceHelper: Debouncer,
    private val powerUpsManager: PowerUpsManager,
    private val usaFreePowerUpsManager: UsaFreePowerUpsManager,
) : BaseMarkPlacesManager<Region>(
    markPlacesRepositoryHandler = ixroBexRepositoryHelper,
    analyticsManager = analyticsManager,
    debounceHelper = debounceHelper,
) {
    /**
     * The first matching check wins. Unlocked cities and regions, or free US marking for this
     * territory, both give null; only when neither holds is REGIONS_CITIES returned.
     */
    override suspend fun getPowerUpsMode(territoryId: String) = when {
        powerUpsManager.citiesRegionsUnlocked -> null
        usaFreePowerUpsManager.isUsMarkingEnabled(territoryId) -> null
        else -> PowerUpsMode.REGIONS_CITIES
    }

    /**
     * Every place passed in must be a Region; any other BasePlace fails the cast with
     * ClassCastException.
     */
    override fun toMarkablePlace(basePlace: BasePlace): MarkablePlace<Region> =
        MarkRegion(basePlace as Region)

    /**
     * Returns null for a null id or unloaded places, otherwise the matching regions, possibly
     * empty.
     */
    suspend fun getIxroBexByTerritory(territoryId: String?): List<MarkRegion>? {
        if (territoryId == null) return null
        return withContext(Dispatchers.IO) {
            placesById?.values
                ?.asSequence()
                ?.filter { it.place.territoryId == territoryId }
                ?.mapNotNull { it as? MarkRegion }
                ?.toList()
        }
    }

    /**
     * Looks the id up as a place and returns that place's own territoryId; null if places are
     * not loaded or the id is unknown.
     */
    suspend fun getParentTerritoryId(territoryId: String?): String? {
        if (territoryId == null) return null
        return withContext(Dispatchers.IO) {
            placesById?.get(territoryId)?.place?.territoryId
        }
    }

    suspend fun removeMarkedRegions(territoryId: String?) {
        // Returns early when the id is null, places aren't loaded or no region belongs to the
        // territory.
        val regions = getIxroBexByTerritory(territoryId) ?: return
        if (regions.isEmpty()) return
        // Ids are gathered per state so each state goes to updateVisitedState in one call, with
        // null as third argument; regions in other states are not passed on.
        val regionsToRemoveA = regions.asSequence()
            .filter(RegionVisitedPredicate.VISITED_PREDICATE)
            .mapTo(mutableListOf(), RegionIdMapper.REGION_ID_MAPPER_A)
        val regionsToRemoveB = regions.asSequence()
            .filter(RegionVisitedPredicate.WANT_VISIT_PREDICATE)
            .mapTo(mutableListOf(), RegionIdMapper.REGION_ID_MAPPER_B)
        if (regionsToRemoveA.isNotEmpty()) {
            updateVisitedState(regionsToRemoveA, VisitedState.VISITED, null)
        }
        if (regionsToRemoveB.isNotEmpty()) {
            updateVisitedState(regionsToRemoveB, VisitedState.WANT_VISIT, null)
        }
    }

    /**
     * Function object selecting regions by state: mode 0 matches VISITED, mode 1 WANT_VISIT.
     */
    private class RegionVisitedPredicate(
        private val mode: Int,
    ) : (MarkRegion) -> Boolean {

        override fun invoke(point: MarkRegion): Boolean = when (mode) {
            0 -> point.visitedState == VisitedState.VISITED
            1 -> point.visitedState == VisitedState.WANT_VISIT
            else -> throw NullPointerException()
        }

        companion object {
            val VISITED_PREDICATE = RegionVisitedPredicate(0)
            val WANT_VISIT_PREDICATE = RegionVisitedPredicate(1)
        }

    }

    /**
     * Maps a region to its place id; modes 0 and 1 give the same result.
     */
    private class RegionIdMapper(
        private val mode: Int,
    ) : (MarkRegion) -> String {

        override fun invoke(point: MarkRegion): String = when (mode) {
            0, 1 -> point.place.id
            else -> throw NullPointerException()
        }

        companion object {
            val REGION_ID_MAPPER_A = RegionIdMapper(0)
            val REGION_ID_MAPPER_B = RegionIdMapper(1)
        }
    }

}
