/*
 * Decides whether marking a US state is enabled and announces it once through a USA modal.
 * hasPreviousUsStates scans the stored user's regions and cities once and caches the answer.
 * isUsMarkingEnabled combines that answer with the marked code. onRcShowing adds a preference flag
 * and the cities and regions unlock, then emits a one-shot modal value.
 */
package app.powerups.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.powerups.model.PowerUpsMode
import app.services.manager.user.database.UserRepository
import app.storage.PreferenceStore
import app.ui.view.runDelayed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsaFreePowerUpsManager(
    private val sharedPreferences: PreferenceStore,
    private val userRepository: UserRepository,
    private val powerUpsManager: PowerUpsManager,
) {
    private val modalMutable = MutableLiveData<PowerUpsMode?>()
    val modal: LiveData<PowerUpsMode?> = modalMutable

    /**
     * Stays null until a user has been found and scanned, after which the result is reused for the
     * life of this object.
     */
    private var cachedHasPreviousUsStates: Boolean? = null

    private suspend fun hasPreviousUsStates(): Boolean {
        cachedHasPreviousUsStates?.let {
            return it
        }

        var result = false
        // With no user, false is returned without caching, so the next call tries again.
        val user = userRepository.getUser() ?: return result
        // Because && binds tighter than ||, a code counts if it starts with US in any case but is
        // not exactly USA, or if it is WDC. For example, "US-CA" and "wdc" match, while "USA" and
        // "CA" do not.
        result = withContext(Dispatchers.IO) {
            (user.visitedRegions.any { it.startsWith("US", ignoreCase = true) && !it.equals("USA", ignoreCase = true) || it.equals("WDC", ignoreCase = true) }
                    || user.wantVisitRegions.any { it.startsWith("US", ignoreCase = true) && !it.equals("USA", ignoreCase = true) || it.equals("WDC", ignoreCase = true) }
                    || user.visitedCities.any { it.startsWith("US", ignoreCase = true) && !it.equals("USA", ignoreCase = true) || it.equals("WDC", ignoreCase = true) }
                    || user.wantVisitCities.any { it.startsWith("US", ignoreCase = true) && !it.equals("USA", ignoreCase = true) || it.equals("WDC", ignoreCase = true) })
        }
        cachedHasPreviousUsStates = result
        return result
    }

    suspend fun isUsMarkingEnabled(markedState: String?): Boolean {
        // Short-circuits, so the user scan runs only for a non-null code that starts with US.
        return markedState != null
            && markedState.startsWith("US", ignoreCase = true)
            && hasPreviousUsStates()
    }

    suspend fun onRcShowing(markedState: String?) {
        markedState ?: return

        // The check happens before the delay, while the flag is written only when the delayed
        // block runs.
        if (shouldShowModal(markedState)) {
            runDelayed {
                // one-shot event: emit, then reset
                modalMutable.value = PowerUpsMode.USA
                // Active observers receive USA and then null, while an observer that attaches
                // later sees only null, so the event is not replayed.
                modalMutable.value = null
                sharedPreferences.putBoolean(KEY_USA_FREE_MODAL, true)
            }
        }
    }

    private suspend fun shouldShowModal(markedState: String): Boolean {
        val previouslyShown = sharedPreferences.getBoolean(KEY_USA_FREE_MODAL, false)
        // All three must hold: not shown before, the code qualifies, and cities and regions is
        // still locked.
        return (previouslyShown == false
            && isUsMarkingEnabled(markedState)
            && powerUpsManager.citiesRegionsUnlocked == false)
    }

    companion object {
        private const val KEY_USA_FREE_MODAL = "key_usa_free_modal"
    }

}
