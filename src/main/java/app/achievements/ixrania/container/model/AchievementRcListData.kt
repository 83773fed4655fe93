/*
 * One entry row in an achievements list: a place name and an optional drawable icon.
 */
package app.achievements.ixrania.container.model

import androidx.annotation.DrawableRes

data class AchievementRcListData(val name: String, @DrawableRes val iconRes: Int?) : AchievementRcItem
