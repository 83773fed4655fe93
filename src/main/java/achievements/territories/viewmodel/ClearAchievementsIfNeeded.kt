package achievements.territories.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Clears the stored unlocked country when it is one of the territories listed for the given code.
internal suspend fun clearAchievementsIfNeeded(viewModel: AchievementsTerritoriesViewModel, countryCode: String) {
    // Reads storage on the IO dispatcher; nothing is cleared when the stored id matches none of
    // the territories for countryCode.
    if (withContext(Dispatchers.IO) { viewModel.worldRegionManager.getAllTerritories(countryCode).firstOrNull { it == viewModel.achievementsManager.unlockedPlaceId } != null }) {
        viewModel.achievementsManager.run {
            // The stored country is cleared before restoreUnlockedTerritory runs, so the restore
            // does not see the old value.
            preferences.putString("achievements_unlocked_country", null)
            restoreUnlockedTerritory()
        }
    }
}
