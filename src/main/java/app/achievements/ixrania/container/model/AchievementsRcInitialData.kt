/*
 * Everything the achievements screen needs to draw one territory: its name and flag, its world
 * region outline with four margins, and the visited lists.
 */
package app.achievements.ixrania.container.model

import androidx.annotation.DrawableRes

internal data class AchievementsRcInitialData(
    val territoryName: String,
    val flagAssetName: String,
    @DrawableRes val worldRegionOutlineRes: Int,
    val outlineTopMargin: Int,
    val outlineLeftMargin: Int,
    val outlineRightMargin: Int,
    val outlineBottomMargin: Int,
    val visitedCities: List<AchievementRcItem>?,
    val visitedRegions: List<AchievementRcItem>?,
    val regionsSupported: Boolean,
    val citiesSupported: Boolean,
)
