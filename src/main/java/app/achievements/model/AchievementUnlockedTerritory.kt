/*
 * Pairs an unlocked territory with whether its unlock animation should play.
 */
package app.achievements.model

import world.skratch.app.services.manager.places.model.places.Territory

data class AchievementUnlockedTerritory(
    val territory: Territory,
    val shouldShowAnimation: Boolean,
)
