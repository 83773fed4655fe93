/*
 * Adds city handling on top of BaseMarkPlacesManager, working from the placesById map that the
 * base loadData fills. loadData then publishes, through markCities, copies of the cities that have
 * a visit state or are selected. The territory queries and removeMarkedCities read that same map,
 * so they return null or do nothing before it is loaded. getPowerUpsMode decides whether marking a
 * city requires the REGIONS_CITIES power-up.
 */
package app.places.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsManager
import app.places.repository.MarkCitiesRepositoryHelper
import app.powerups.manager.PowerUpsManager
import app.powerups.manager.UsaFreePowerUpsManager
import app.powerups.model.PowerUpsMode
import app.ui.navigation.Debouncer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.places.City

class MarkCitiesManager(
    ixroBexCitiesRepositoryHelper: MarkCitiesRepositoryHelper,
    analyticsManager: AnalyticsManager,
    debounceHelper: Debouncer,
    private val powerUpsManager: PowerUpsManager,
    private val usaFreePowerUpsManager: UsaFreePowerUpsManager
) : BaseMarkPlacesManager<City>(
    ixroBexCitiesRepositoryHelper,
    analyticsManager,
    debounceHelper
) {
    /**
     * Backing store for markCities; only loadData writes it.
     */
    private val mutableMarkCities = MutableLiveData<List<MarkCity>>()
    val markCities: LiveData<List<MarkCity>>
        get() = mutableMarkCities

    override suspend fun loadData() {
        super.loadData()
        // Filtering and copying run on Dispatchers.Default, but the assignment runs back in the
        // caller's context, so loadData must be called where LiveData.setValue is allowed (the
        // main thread). A null placesById yields an empty list.
        mutableMarkCities.value = withContext(Dispatchers.Default) {
            placesById?.values
                ?.asSequence()
                ?.filter { it.visitedState != null || it.isSelected }
                ?.mapNotNull { (it as? MarkCity)?.let { MarkCity(it.place, it.visitedState, it.isSelected) } }
                ?.toList().orEmpty()
        }
    }

    override fun toMarkablePlace(basePlace: BasePlace): MarkablePlace<City> {
        return MarkCity(basePlace as City)
    }

    /**
     * Returns null when marking needs no power-up. With citiesRegionsUnlocked false and US marking
     * disabled for the territory, this returns REGIONS_CITIES.
     */
    override suspend fun getPowerUpsMode(territoryId: String): PowerUpsMode? {
        if (powerUpsManager.citiesRegionsUnlocked) {
            return null
        } else if (usaFreePowerUpsManager.isUsMarkingEnabled(territoryId)) {
            return null
        } else {
            return PowerUpsMode.REGIONS_CITIES
        }
    }

    /**
     * Returns null for a null id or an unloaded map. Otherwise it returns an empty or filled list
     * of the MarkCity entries whose territoryId matches.
     */
    suspend fun getMarkCitiesByTerritory(territoryId: String?): List<MarkCity>? {
        if (territoryId == null) {
            return null
        }
        return withContext(Dispatchers.Default) {
            placesById?.values?.asSequence()
                ?.filter { it.place.territoryId == territoryId }
                ?.mapNotNull { it as? MarkCity }
                ?.toList()
        }
    }

    suspend fun getParentTerritoryId(territoryId: String?): String? {
        if (territoryId == null) {
            return null
        }
        return withContext(Dispatchers.Default) {
            // Looks up the given id as a key in placesById and returns that place's own
            // territoryId.
            placesById?.get(territoryId)?.place?.territoryId
        }
    }

    suspend fun removeMarkedCities(territoryId: String?) {
        if (territoryId == null) {
            return
        }
        val markCitiesForTerritory = getMarkCitiesByTerritory(territoryId)
        if (markCitiesForTerritory.isNullOrEmpty()) {
            return
        }
        // Splits the territory's cities by their current state. Each non-empty group goes to
        // markPlaces with that same state and a null unit, so the two groups are sent as separate
        // calls.
        val visited = markCitiesForTerritory
            .asSequence()
            .filter { it.visitedState == VisitedState.VISITED }
            .map { it.place.id }
            .toList()
        val wantToVisit = markCitiesForTerritory
            .asSequence()
            .filter { it.visitedState == VisitedState.WANT_VISIT }
            .map { it.place.id }
            .toList()
        if (visited.isNotEmpty()) {
            markPlaces(ids = visited, visitedState = VisitedState.VISITED, unit = null)
        }
        if (wantToVisit.isNotEmpty()) {
            markPlaces(
                ids = wantToVisit,
                visitedState = VisitedState.WANT_VISIT,
                unit = null
            )
        }
    }
}
