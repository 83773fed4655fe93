/*
 * Gives the achievement list's data and header types names in this package.
 */
package world.skratch.app.scenes.achievements.regionscities.container.model

typealias AchievementRcListData = app.achievements.ixrania.container.model.AchievementRcListData
typealias AchievementRcListHeader = app.achievements.ixrania.container.model.AchievementRcListHeader
