/*
 * Holds one territory row's data, which TerritoryAdapter binds to a clickable row.
 */
package achievements.territories.model

data class AchievementsTerritory(
    val territoryId: String,
    val name: String,
    val flagAssetName: String?,
    val hasChildren: Boolean,
    val showBadge: Boolean
) : TerritoryItem
