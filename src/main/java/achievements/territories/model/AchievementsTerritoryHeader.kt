/*
 * Holds a header row's name and its count, as both number and percent text.
 */
package achievements.territories.model

data class AchievementsTerritoryHeader(
    val name: String,
    val countNumber: String,
    val countPercent: String
) : TerritoryItem
