/*
 * Re-exports the ixrania container's AchievementRcItem under this package.
 */
package app.achievements.regionscities.container.model

typealias AchievementRcItem = app.achievements.ixrania.container.model.AchievementRcItem
