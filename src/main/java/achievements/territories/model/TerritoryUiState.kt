/*
 * The only state, Ratio, carries optional initial data, ratio text and its display mode.
 */
package achievements.territories.model

import app.achievements.ui.ProgressDisplayMode

sealed class TerritoryUiState {
    class Ratio(val initialData: AchievementsTerritoryInitialData?, val ratioText: String, val ratioMode: ProgressDisplayMode) : TerritoryUiState()
}
