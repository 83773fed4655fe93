/*
 * Turns a city into a list row, using the city's name and its city icon; it can be passed wherever
 * a (MarkCity) -> item function is expected.
 */
package app.achievements.ixrania.container.viewmodel

import app.achievements.ixrania.container.model.AchievementRcListData
import world.skratch.app.services.manager.places.model.markable.MarkCity

object CityItemMapper : (MarkCity) -> AchievementRcListData {
        override fun invoke(city: MarkCity): AchievementRcListData {
            return AchievementRcListData(city.place.name, city.place.cityIcon)
        }
    }
