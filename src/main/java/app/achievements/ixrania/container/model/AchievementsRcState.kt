/*
 * Screen state for the territory achievements; the Loaded case carries the progress texts already
 * chosen for the given display mode.
 */
package app.achievements.ixrania.container.model

import app.achievements.ui.ProgressDisplayMode

internal sealed class AchievementsRcState {
    /**
     * The initial data is null when the territory's world region was not found.
     */
    internal class Loaded(
        val initialData: AchievementsRcInitialData?,
        val cityRatioText: String,
        val regionRatioText: String,
        val ratioMode: ProgressDisplayMode,
    ) : AchievementsRcState()
}
