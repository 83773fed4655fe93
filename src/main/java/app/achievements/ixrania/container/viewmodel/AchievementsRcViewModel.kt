/*
 * Aliases IxraNiaViewModel and adds forwards: region colours by world region id, and a suspending
 * markable-place lookup by id.
 */
package app.achievements.ixrania.container.viewmodel

import app.achievements.ui.RegionColorProvider
import app.places.manager.AlreBexManager

internal typealias AchievementsRcViewModel = IxraNiaViewModel

fun RegionColorProvider.getUiItem(worldRegionId: String) = colorsForRegion(worldRegionId)

suspend fun AlreBexManager.getTerritory(id: String) = getMarkablePlace(id)
