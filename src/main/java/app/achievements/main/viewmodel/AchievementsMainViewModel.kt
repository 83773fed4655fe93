/*
 * Builds the achievements screen's list of world regions, one item per region with its localized
 * name, visited percentage, outline, badge flag and colors. The list is computed once when the
 * view model is created, off the main thread. It is then published through `items`. Each region's
 * percentage and badge come from two separate visited-territory lookups.
 */
package app.achievements.main.viewmodel

import achievements.model.WorldRegionListItem
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievements.ui.RegionColorProvider
import app.achievements.ui.colorsForRegionId
import app.achievements.unlock.AchievementUnlockManager
import app.analytics.AnalyticsManager
import app.onboarding.manager.OnboardingManager
import app.places.manager.WorldRegionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.invoke
import kotlinx.coroutines.launch
import javax.inject.Inject

class AchievementsMainViewModel @Inject constructor(
    private val application: Application,
    private val worldRegionManager: WorldRegionManager,
    private val achievementsManager: AchievementUnlockManager,
    private val achievementsUiHelper: RegionColorProvider,
    val onboardingManager: OnboardingManager,
    val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Stays empty until the load started in init completes, so observers get nothing before that.
     */
    private val mutableItems = MutableLiveData<List<WorldRegionListItem>>()
    val items: LiveData<List<WorldRegionListItem>> = mutableItems

    /**
     * Read once at construction and defaulting to true when the key is absent, so later preference
     * changes are not reflected here.
     */
    val shouldShowAchievements = onboardingManager.preferences.getBoolean("should_show_achievements", true)

    init {
        viewModelScope.launch {
            // The mapping runs on the IO dispatcher, while the assignment to value happens back in
            // viewModelScope's main-thread context, where setting LiveData.value is allowed.
            mutableItems.value = Dispatchers.IO {
                worldRegionManager.worldRegions
                    .map { region ->
                        WorldRegionListItem(
                            worldRegionId = region.worldRegionId,
                            name = application.getString(region.nameRes),
                            percent = getPercent(region.worldRegionId),
                            outlineRes = region.outlineRes,
                            showBadge = shouldShowBadge(region.worldRegionId),
                            achievementsUiItem = achievementsUiHelper.colorsForRegionId(region.worldRegionId)
                        )
                    }
            }

        }
    }

    // Share of the region's territories that have been visited, rounded down to a whole percent.
    private suspend fun getPercent(worldRegionId: String): Int {
        val allTerritories = worldRegionManager.getAllTerritories(worldRegionId)
        // For example, 3 visited of 7 gives 42.857, truncated to 42. With zero territories and
        // zero visited, 0f/0 is NaN and toInt() yields 0.
        return (worldRegionManager.getVisitedTerritories(worldRegionId).size.toFloat() /
                allTerritories.size * 100).toInt()
    }

    /**
     * True when the single id from getUnlockedId() is among this region's visited territories.
     */
    private suspend fun shouldShowBadge(worldRegionId: String) =
        worldRegionManager.getVisitedTerritories(worldRegionId)
            .contains(achievementsManager.getUnlockedId())

}
