/*
 * Turns several app-wide LiveData sources into a single stream of UpgradeViewEvent posts for the
 * view. setObserving attaches or detaches one observer per source with observeForever. Those
 * observers are not bound to a lifecycle, so they stay attached until removeObserver is called.
 * stop detaches them, clears runGlobal and turns off power-ups modal listening. onStart increments
 * the stored opening count and restores unlocked territory.
 */
package app.upgrade.presenter

import androidx.lifecycle.Observer
import app.achievements.model.Achievement
import app.achievements.unlock.AchievementUnlockManager
import app.assets.loader.AppAssetLoader
import app.base.state.BaseViewModel
import app.covid.user.UserCredentialsManager
import app.places.manager.MarkPlacesManager
import app.powerups.manager.PowerUpsManager
import app.powerups.manager.PowerUpsModalNotifier
import app.powerups.model2.PowerUpsMessage
import app.push.messaging.PushMessageManager
import app.push.messaging.PushMessageObject
import app.services.manager.rating.RatingStorage
import app.storage.put
import app.ui.view.runDelayed
import app.update.check.RemoteConfigRepository
import app.upgrade.event.UpgradeViewEvent
import app.upgrade.state.UpgradeRequirement
import world.skratch.app.services.manager.places.model.warnings.MapWarning

class UpgradePresenter(
    assetLoader: AppAssetLoader,
    userCredentialsManager: UserCredentialsManager,
    val powerUpsManager: PowerUpsManager,
    val achievementsManager: AchievementUnlockManager,
    val markPlacesManager: MarkPlacesManager,
    val pushMessageManager: PushMessageManager,
    val appSessionManager: RatingStorage,
    val powerUpsModalManager: PowerUpsModalNotifier,
    val upgradeManager: RemoteConfigRepository
): BaseViewModel<UpgradeViewEvent>(assetLoader, userCredentialsManager) {

    /**
     * The message and warning observers drop null values, while the achievement and push observers
     * wrap whatever they receive.
     */
    private val messageObserver = Observer<PowerUpsMessage?> { it?.let { postState(UpgradeViewEvent.MessageEvent(it)) }  }
    private val achievementObserver = Observer<Achievement> {postState(UpgradeViewEvent.AchievementEvent(it)) }
    private val warningObserver = Observer<MapWarning?> { it?.let { postState(UpgradeViewEvent.WarningEvent(it)) } }
    private val pushObserver = Observer<PushMessageObject> { postState(UpgradeViewEvent.PushEvent(it)) }

    /**
     * Only OPTIONAL and MANDATORY produce an event, posted through runDelayed with 1000;
     * NOT_NEEDED is ignored.
     */
    private val upgradeObserver = Observer<UpgradeRequirement> {
        if(it.isRequired()) runDelayed(1000) { postState(UpgradeViewEvent.UpgradeStateEvent(it)) }
    }

    override fun onStart() {
        val count = appSessionManager.openingCount
        // A stored count of 4 is written back as 5 on this start.
        appSessionManager.sharedPreferences.put("rating_key_opening_count", count + 1)
        achievementsManager.restoreUnlockedTerritory()
    }

    override fun stop() {
        setObserving(false)
        runGlobal = false
        powerUpsModalManager.setListening(false)
    }

    /**
     * The same observer instances are used for attaching and detaching, so removeObserver removes
     * exactly what observeForever added; in LiveData, adding an already-attached forever observer
     * again has no further effect.
     */
    override fun setObserving(isObserving: Boolean) {
        if(isObserving) {
            powerUpsManager.modal.observeForever(messageObserver)
            achievementsManager.unlockedState.observeForever(achievementObserver)
            markPlacesManager.warnings.observeForever(warningObserver)
            pushMessageManager.pushMessages.observeForever(pushObserver)
            upgradeManager.updateType.observeForever(upgradeObserver)
        } else {
            powerUpsManager.modal.removeObserver(messageObserver)
            achievementsManager.unlockedState.removeObserver(achievementObserver)
            markPlacesManager.warnings.removeObserver(warningObserver)
            pushMessageManager.pushMessages.removeObserver(pushObserver)
            upgradeManager.updateType.removeObserver(upgradeObserver)
        }
    }
}
