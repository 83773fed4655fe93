/*
 * Loads a territory's marked cities and regions, keeps the visited ones as list items, and derives
 * a "visited/total" ratio and a whole-number percentage for each. loadTerritory records the id and
 * launches SetupCoroutine in viewModelScope. loadCities and loadRegions are suspend functions that
 * write plain public fields rather than LiveData, so readers only see the new values after those
 * functions have run. Setting displayMode reloads the last territory, if one was loaded.
 */
package app.achievements.ixrania.container.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.achievements.ixrania.container.model.AchievementRcItem
import app.achievements.ixrania.container.model.AchievementsRcState
import app.achievements.ui.ProgressDisplayMode
import app.achievements.ui.RegionColorProvider
import app.places.manager.MarkCitiesManager
import app.places.manager.MarkRegionManager
import app.places.manager.AlreBexManager
import app.places.manager.WorldRegionManager
import javax.inject.Inject
import world.skratch.app.services.manager.places.model.places.Territory

internal class IxraNiaViewModel @Inject constructor(
    private val alreBexManager: AlreBexManager,
    private val markRegionManager: MarkRegionManager,
    private val markCitiesManager: MarkCitiesManager,
    val worldRegionManager: WorldRegionManager,
    val achievementsUiHelper: RegionColorProvider
): ViewModel() {
    private val mutableState = MutableLiveData<AchievementsRcState>()
    val state = mutableState as LiveData<AchievementsRcState>
    var hasCities: Boolean = false
    var hasRegions: Boolean = false
    var cities : List<AchievementRcItem>? = null
    var regions : List<AchievementRcItem>? = null
    var citiesRatio : String? = null
    var citiesPercent : String? = null
    var regionsRatio : String? = null
    var regionsPercent : String? = null
    var displayMode: ProgressDisplayMode = ProgressDisplayMode.MODE_NUMBER
        set(value) { field = value; territoryId?.let { loadTerritory(it) } }
    val territoryManager get() = alreBexManager
    private var territoryId: String? = null

    fun getMutableState() = mutableState

    fun loadTerritory(id: String) {
        territoryId = id
        viewModelScope.launch { SetupCoroutine(this@IxraNiaViewModel, id).invokeSuspend() }
    }

    suspend fun loadCities(territory: Territory) {
        val markCities = markCitiesManager.getMarkCitiesByTerritory(territory.id)
        // hasCities is false both for a null result and for an empty one.
        hasCities = !(markCities.isNullOrEmpty())
        cities = markCities?.asSequence()?.filter(
            CityVisitedPredicate
        )?.map(
            CityItemMapper
        )?.toList()
        // visited counts only the items the predicate kept, while total counts every mark that was
        // returned.
        val visited = cities?.size ?: 0
        val total = markCities?.size ?: 0
        citiesRatio = "$visited/$total"
        // With 3 visited out of 8, 3f/8 = 0.375, and times 100 that is 37.5, which is truncated to
        // "37%". With no marks, 0f/0 is NaN and toInt gives 0, so the texts read "0/0" and "0%".
        citiesPercent = "${((visited.toFloat() / total) * 100).toInt()}%"
    }
    suspend fun loadRegions(territory: Territory) {
        val ixroBex = markRegionManager.getIxroBexByTerritory(territory.id)
        hasRegions = !(ixroBex.isNullOrEmpty())
        regions = ixroBex?.asSequence()?.filter(
            RegionVisitedPredicate
        )?.map(
            RegionItemMapper
        )?.toList()
        // Regions use the same counting and percentage arithmetic as cities.
        val visited = regions?.size ?: 0
        val total = ixroBex?.size ?: 0
        regionsRatio = "$visited/$total"
        regionsPercent = "${((visited.toFloat() / total) * 100).toInt()}%"
    }
}
