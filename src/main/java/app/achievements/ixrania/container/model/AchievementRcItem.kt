/*
 * Shared sealed type for achievements list rows, so one list can mix header and entry rows.
 */
package app.achievements.ixrania.container.model

sealed interface AchievementRcItem
