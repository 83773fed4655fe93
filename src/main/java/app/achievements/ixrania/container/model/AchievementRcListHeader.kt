/*
 * Header row at the top of an achievements list, holding progress as a ratio text and a percent
 * text; either may be null.
 */
package app.achievements.ixrania.container.model

data class AchievementRcListHeader(val ratioText: String?, val percentText: String?) : AchievementRcItem
