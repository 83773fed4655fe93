/*
 * Holds a region's two colors and four outline margins, each defaulting to 50.
 */
package app.achievements.ui

data class AchievementsUiItem(
	val color1: Int,
	val color2: Int,
	val outlineTopMargin: Int = 50,
	val outlineLeftMargin: Int = 50,
	val outlineRightMargin: Int = 50,
	val outlineBottomMargin: Int = 50,
)
