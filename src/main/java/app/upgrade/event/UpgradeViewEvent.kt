/*
 * Defines the closed set of events UpgradePresenter posts to its view, each wrapping the value
 * that triggered it. Because the class is sealed, a when over these events can be checked as
 * exhaustive.
 */
package app.upgrade.event

import app.achievements.model.Achievement
import app.powerups.model2.PowerUpsMessage
import app.push.messaging.PushMessageObject
import app.upgrade.state.UpgradeRequirement
import world.skratch.app.services.manager.places.model.warnings.MapWarning

sealed class UpgradeViewEvent {
    class AchievementEvent(val achievement: Achievement?) : UpgradeViewEvent()
    class WarningEvent(val warning: MapWarning?) : UpgradeViewEvent()
    class MessageEvent(val message: PowerUpsMessage) : UpgradeViewEvent()
    class PushEvent(val pushMessage: PushMessageObject?) : UpgradeViewEvent()
    class UpgradeStateEvent(val upgradeState: UpgradeRequirement) : UpgradeViewEvent()
}
