/*
 * Holds the territories achievements screen state for one world region and publishes it as
 * TerritoryUiState through LiveData. setup runs setupSuspend, which picks selectedRegion, fills
 * the ratio strings and posts a first Ratio state. loadData only works after that, and mode
 * decides whether countText or percentText is shown.
 */
package achievements.territories.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievements.ui.ProgressDisplayMode
import app.achievements.ui.RegionColorProvider
import app.achievements.unlock.AchievementUnlockManager
import app.places.manager.MarkCitiesManager
import app.places.manager.MarkRegionManager
import app.places.manager.AlreBexManager
import app.places.manager.WorldRegionManager
import achievements.territories.model.TerritoryUiState
import javax.inject.Inject
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.places.model.places.WorldRegion

class AchievementsTerritoriesViewModel @Inject
constructor(
    internal val app: Application,
    internal val worldRegionManager: WorldRegionManager,
    internal val achievementsUiHelper: RegionColorProvider,
    internal val alreBexManager: AlreBexManager,
    private val markRegionManager: MarkRegionManager,
    private val markCityManager: MarkCitiesManager,
    internal val achievementsManager: AchievementUnlockManager
) : ViewModel() {

    internal var selectedRegion: WorldRegion? = null
    internal var percentText: String? = null
    internal var countText: String? = null
    // Starts in number mode, so the first Ratio shows countText unless mode changes before setup
    // publishes.
    internal var mode = ProgressDisplayMode.MODE_NUMBER

    internal val mutableState = MutableLiveData<TerritoryUiState>()
    val state: LiveData<TerritoryUiState> = mutableState

    fun setup(regionId: String) {
        viewModelScope.launch { setupSuspend(regionId) }
    }

    /** Shows the ratio again in the current mode. */
    suspend fun loadData() {
        // Posts null initial data, so only the ratio text and mode change; throws if loadRatioText
        // has not filled the string for the current mode.
        mutableState.value = TerritoryUiState.Ratio(null, if (mode == ProgressDisplayMode.MODE_NUMBER) countText!! else percentText!!, mode)
    }

    // A territory has children when it has marked regions or, failing that, marked cities.
    internal suspend fun hasChildren(territoryId: String): Boolean {
        // A null list from either manager counts as zero entries.
        return (markRegionManager.getIxroBexByTerritory(territoryId)?.size ?: 0) > 0 ||
                (markCityManager.getMarkCitiesByTerritory(territoryId)?.size ?: 0) > 0
    }

    internal suspend fun loadRatioText() {
        // Needs selectedRegion set first.
        val totalTerritoriesCountInRegion = worldRegionManager.getAllTerritories(selectedRegion!!.worldRegionId).size
        val visitedTerritoriesCountInRegion = worldRegionManager.getVisitedTerritories(selectedRegion!!.worldRegionId).size

        // Example: 3 visited of 8 gives 3/8*100 = 37.5, truncated to "37%", and countText "3/8";
        // with 0 territories the float division yields NaN, which toInt turns into "0%".
        percentText = "${(visitedTerritoriesCountInRegion.toFloat() / totalTerritoriesCountInRegion.toFloat() * 100).toInt()}%"
        countText = "$visitedTerritoriesCountInRegion/$totalTerritoriesCountInRegion"
    }
}
