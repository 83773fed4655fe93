/*
 * Maps a world region name to an AchievementsUiItem. The item holds two colors parsed from hex
 * strings and, for some regions, outline margins set to zero. Names are matched exactly, and any
 * unlisted name gets the same values as Europe.
 */
package app.achievements.ui

import android.graphics.Color

class RegionColorProvider{
	/**
	 * Builds a new item on every call and parses the color strings each time; any margin not named
	 * keeps the default of 50.
	 */
	fun colorsForRegion(worldRegionId: String): AchievementsUiItem {
		return when(worldRegionId){
			"South Asia" -> {
				AchievementsUiItem(
					color1 = Color.parseColor("#A660EC"),
					color2 = Color.parseColor("#401FDA")
				)
			}

			"East & Southeast Asia" -> {
				// All margins but the bottom are zero here, so only the bottom keeps 50.
				AchievementsUiItem(
					color1 = Color.parseColor("#FC67FA"),
					color2 = Color.parseColor("#DB4BF3"),
					outlineTopMargin = 0,
					outlineLeftMargin = 0,
					outlineRightMargin = 0
				)
			}

			"South America" -> {
				AchievementsUiItem(
					color1 = Color.parseColor("#90F7EC"),
					color2 = Color.parseColor("#32CCBC")
				)
			}

			"Central Asia" -> {
				AchievementsUiItem(
					color1 = Color.parseColor("#C2DDFB"),
					color2 = Color.parseColor("#5F6D7C")
				)
			}

			"Oceania" -> {
				// Only top and left are zeroed; right and bottom stay at 50.
				AchievementsUiItem(
					color1 = Color.parseColor("#FF9921"),
					color2 = Color.parseColor("#FF6C00"),
					outlineTopMargin = 0,
					outlineLeftMargin = 0
				)
			}

			"Central America" -> {
				AchievementsUiItem(
					color1 = Color.parseColor("#FF6A00"),
					color2 = Color.parseColor("#EE0924")
				)
			}

			"North America" -> {
				AchievementsUiItem(
					color1 = Color.parseColor("#89EDFF"),
					color2 = Color.parseColor("#1FA2FF")
				)
			}

			"Africa" -> {
				AchievementsUiItem(
					color1 = Color.parseColor("#FFC32A"),
					color2 = Color.parseColor("#FFAB22")
				)
			}

			"Middle East" -> {
				AchievementsUiItem(
					color1 = Color.parseColor("#23C05E"),
					color2 = Color.parseColor("#0E683C")
				)
			}

			"Europe" -> {
				// Top and right are zeroed, leaving left and bottom at 50.
				AchievementsUiItem(
					color1 = Color.parseColor("#83A0F5"),
					color2 = Color.parseColor("#3A539B"),
					outlineTopMargin = 0,
					outlineRightMargin = 0
				)
			}
			else -> {
				// Unmatched names, including ones that differ only in case or spelling, get a copy
				// of the Europe values.
				AchievementsUiItem(
					color1 = Color.parseColor("#83A0F5"),
					color2 = Color.parseColor("#3A539B"),
					outlineTopMargin = 0,
					outlineRightMargin = 0
				)
			}
		}
	}

}
