/*
 * Keeps AchievementUnlockedTerritory usable from this package as an alias of the app.achievements
 * model.
 */
package common.core.app.domain.managers.achievements.model

typealias AchievementUnlockedTerritory = app.achievements.model.AchievementUnlockedTerritory
