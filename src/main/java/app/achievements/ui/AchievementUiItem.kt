/*
 * Aliases AchievementsUiItem; startColor and endColor read color1 and color2, and
 * colorsForRegionId forwards to colorsForRegion.
 */
package app.achievements.ui

typealias AchievementUiItem = AchievementsUiItem

val AchievementsUiItem.startColor: Int get() = color1

val AchievementsUiItem.endColor: Int get() = color2

fun RegionColorProvider.colorsForRegionId(worldRegionId: String) = colorsForRegion(worldRegionId)
