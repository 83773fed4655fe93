/*
 * Builds the flat list for the territories screen from the manager's current places list. For each
 * territory type except STATE that has places in the selected region, it adds a header with
 * visited/total count and percentage, then one row per visited place of that type. The result is
 * empty when nothing in the region is visited or the list is null. Each row records whether the
 * territory has children and whether its id is the unlocked place id.
 */
package achievements.territories.viewmodel

import achievements.territories.model.AchievementsTerritory
import achievements.territories.model.AchievementsTerritoryHeader
import achievements.territories.model.TerritoryItem
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.TerritoryType

internal suspend fun getItemListSuspend(viewModel: AchievementsTerritoriesViewModel): ArrayList<TerritoryItem> {
    val itemList = ArrayList<TerritoryItem>()

    viewModel.alreBexManager.placesList.value
        ?.filter { it.place.territoryWorldRegion == viewModel.selectedRegion!!.worldRegionId }
        ?.filter { it.visitedState?.isVisited == true }
        ?.takeIf { it.isNotEmpty() }
        ?.let { visitedTerritories ->
            val regionTerritories = viewModel.alreBexManager.placesList.value
                ?.filter { it.place.territoryWorldRegion == viewModel.selectedRegion!!.worldRegionId }
            val unlockedId = viewModel.achievementsManager.unlockedPlaceId
            // Sections follow the enum's declaration order.
            TerritoryType.values()
                .asSequence()
                .filter { it != TerritoryType.STATE }
                .forEach { territoryType ->
                    val visited = visitedTerritories.filter { it.place.territoryType == territoryType }
                    // Counts every place of this type in the region, visited or not, so the header
                    // compares visited against all.
                    val total = regionTerritories?.count { it.place.territoryType == territoryType } ?: 0

                    if (total > 0) {
                        val countText = "${visited.size}/$total"
                        // Example: 2 visited of 5 gives 0.4*100 = "40%".
                        val percentText = "${(visited.size.toFloat() / total.toFloat() * 100).toInt()}%"
                        val headerTitle = when (territoryType) {
                            TerritoryType.COUNTRY -> R.string.achievements_countries
                            TerritoryType.OTHER_TERRITORY -> R.string.achievements_other_territories
                            TerritoryType.DISPUTED_TERRITORY -> R.string.achievements_disputed_territories
                            // Never reached because STATE is filtered out above, but the when must
                            // cover the whole enum.
                            TerritoryType.STATE -> R.string.achievement_state
                        }
                        itemList.add(
                            AchievementsTerritoryHeader(viewModel.app.getString(headerTitle), countText, percentText)
                        )

                        itemList.addAll(
                            visited.map {
                                it.place.run {
                                    // hasChildren suspends and runs manager lookups for every
                                    // visited row.
                                    AchievementsTerritory(
                                        id, name, flagAssetName, viewModel.hasChildren(id),
                                        id == unlockedId
                                    )
                                }
                            }
                        )
                    }
                }
        }

    return itemList
}
