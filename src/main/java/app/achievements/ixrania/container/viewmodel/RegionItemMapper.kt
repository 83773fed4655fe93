/*
 * Turns a region into a list row, using the region's name and its outline drawable as the icon; it
 * can be passed wherever a mapping function is expected.
 */
package app.achievements.ixrania.container.viewmodel

import app.achievements.ixrania.container.model.AchievementRcListData
import world.skratch.app.services.manager.places.model.markable.MarkRegion

object RegionItemMapper : (MarkRegion) -> AchievementRcListData {
    override fun invoke(region: MarkRegion): AchievementRcListData {
        return AchievementRcListData(region.place.name, region.place.regionOutlineRes)
    }
}
