/*
 * Initializes the view model for one region: it finds the region, fills the ratio strings, builds
 * header data and items, starts achievement clearing and posts the first Ratio. selectedRegion
 * must be set before loadRatioText and getItemListSuspend.
 */
package achievements.territories.viewmodel

import achievements.territories.model.AchievementsTerritoryInitialData
import achievements.territories.model.TerritoryUiState
import androidx.lifecycle.viewModelScope
import app.achievements.ui.ProgressDisplayMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun AchievementsTerritoriesViewModel.setupSuspend(regionId: String) {
    // An unmatched id leaves selectedRegion null, and loadRatioText then throws on its assertion.
    selectedRegion = worldRegionManager.worldRegions.firstOrNull { it.worldRegionId == regionId }

    loadRatioText()

    val temp = selectedRegion?.let {
        val colors = achievementsUiHelper.colorsForRegion(regionId)
        AchievementsTerritoryInitialData(
            title = app.getString(it.fullNameRes),
            outlineResource = it.outlineRes,
            outlineMarginTop = colors.outlineTopMargin,
            outlineMarginLeft = colors.outlineLeftMargin,
            outlineMarginRight = colors.outlineRightMargin,
            outlineMarginBottom = colors.outlineBottomMargin,
            items = withContext(Dispatchers.IO) { getItemListSuspend(this@setupSuspend) }
        )
    }

    // Runs in its own coroutine, so publishing the state does not wait for it.
    viewModelScope.launch { clearAchievementsIfNeeded(this@setupSuspend, regionId) }

    viewModelScope.launch {
        mutableState.value = TerritoryUiState.Ratio(temp,
                mode.run {
                    when (this) {
                        ProgressDisplayMode.MODE_NUMBER -> countText!!
                        ProgressDisplayMode.MODE_PERCENT -> percentText!!
                    }
                },
                mode)
    }
}
