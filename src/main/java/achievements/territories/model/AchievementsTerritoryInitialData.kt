/*
 * Bundles a world region's name, outline drawable with four margins, and an optional list of rows.
 */
package achievements.territories.model

import androidx.annotation.DrawableRes

data class AchievementsTerritoryInitialData(
    val worldRegionName: String,
    @DrawableRes val worldRegionOutlineRes: Int,
    val outlineTopMargin: Int,
    val outlineLeftMargin: Int,
    val outlineRightMargin: Int,
    val outlineBottomMargin: Int,
    val itemList: List<TerritoryItem>?
) {
    /**
     * Takes the items first and the name as title, in a different argument order from the primary
     * constructor.
     */
    constructor(items: List<TerritoryItem>?, title: String, outlineResource: Int, outlineMarginTop: Int, outlineMarginLeft: Int, outlineMarginRight: Int, outlineMarginBottom: Int) :
        this(title, outlineResource, outlineMarginTop, outlineMarginLeft, outlineMarginRight, outlineMarginBottom, itemList = items)

    /**
     * Alias that returns worldRegionName.
     */
    val title: String get() = worldRegionName
}
