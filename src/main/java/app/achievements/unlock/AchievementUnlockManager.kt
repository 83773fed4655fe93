/*
 * Tracks the latest unlocked territory by observing the selected place from AlreBexManager. When
 * an AlreBex with no visited state arrives, it saves the territory to preferences and publishes it
 * with the animation flag set. Once runDelayed fires, restoreUnlockedTerritory reads the saved
 * territory back and republishes it without animation. Observers therefore see the animated state
 * once and then a settled one. The same restore can also be called directly to rebuild the state
 * from preferences.
 */
package app.achievements.unlock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.achievements.model.AchievementUnlockedTerritory
import app.places.manager.AlreBexManager
import app.storage.PreferenceStore
import app.ui.view.runDelayed
import world.skratch.app.services.manager.places.model.markable.AlreBex
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Territory

class AchievementUnlockManager(
    private val userSessionSharedPreferences: PreferenceStore,
    private val alreBexManager: AlreBexManager,
) {
    private val unlockListener: Observer<MarkablePlace<Territory>?> =
        Observer { place ->
            val alreBex = place as? AlreBex ?: return@Observer
            // Only places with no visited state count as a new unlock. Null values and non-AlreBex
            // places are already dropped on the line above.
            if (alreBex.visitedState != null) return@Observer
            val city = alreBex.place
            // Saving before publishing lets the delayed restore below read back this same
            // territory.
            userSessionSharedPreferences.putObject(KEY_UNLOCKED_COUNTRY, city)
            mutableUnlockedState.value =
                AchievementUnlockedTerritory(
                    territory = city,
                    shouldShowAnimation = true,
                )
            // The second emission carries the same territory with shouldShowAnimation false, so
            // the animation plays only on the first emission.
            runDelayed {
                restoreUnlockedTerritory()
            }
        }

    private val mutableUnlockedState = MutableLiveData<AchievementUnlockedTerritory>()
    val unlockedState: LiveData<AchievementUnlockedTerritory> = mutableUnlockedState

    val unlockedPlaceId: String?
        get() = unlockedState.value?.territory?.id

    fun getUnlockedId() = unlockedPlaceId

    internal val preferences: PreferenceStore get() = userSessionSharedPreferences

    /**
     * Property initializers run before init, so mutableUnlockedState already exists by the time
     * the listener is registered and can fire.
     */
    init {
        alreBexManager.selectedPlaceLive.observeForever(unlockListener)
    }

    fun restoreUnlockedTerritory() {
        // If nothing has been stored under the key, territory is null and the published state is
        // set to null.
        val territory = userSessionSharedPreferences.getObject<Territory>(KEY_UNLOCKED_COUNTRY)?.let {
            AchievementUnlockedTerritory(
                territory = it,
                shouldShowAnimation = false,
            )
        }
        mutableUnlockedState.value = territory
    }

    companion object {
        private const val KEY_UNLOCKED_COUNTRY = "achievements_unlocked_country"
    }
}

/**
 * The reified type parameter supplies the Class argument, so callers can write
 * getObject<Territory>(key).
 */
private inline fun <reified T> PreferenceStore.getObject(key: String): T? = getObject(key, T::class.java)
