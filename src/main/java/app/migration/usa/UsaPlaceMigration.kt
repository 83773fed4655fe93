/*
 * Moves United States places stored under per-state codes onto the single "USA" code and "US-"
 * region codes. migrate loads the user, then runs two steps through isMigrationNeeded, each gated
 * by its own preference flag. Memories are re-saved under "USA" first, then the visited,
 * want-visit and wil lists swap state territory codes for region codes. A flag is written only
 * after its step returns, so a step that throws runs again on the next call.
 */
package app.migration.usa

import app.media.repository.MediaRepository
import app.services.manager.user.database.UserRepository
import app.storage.PreferenceStore
import world.skratch.app.services.database.model.User

class UsaPlaceMigration(
    private val sharedPreferences: PreferenceStore,
    private val userRepository: UserRepository,
    private val mediaRepository: MediaRepository,
) {
    /**
     * A null result from getAllMemories skips the loop entirely.
     */
    private suspend fun migrateMemories() {
        mediaRepository.getAllMemories()?.forEach { memory ->
            val code = memory.countryCode
            // Matches codes starting with "US" in any case, or "WDC", but not "USA" itself; for
            // example "USATX" matches and "USA" does not.
            if (!code.equals("USA", ignoreCase = true) && (code.startsWith("US", ignoreCase = true) || code.equals(
                    "WDC",
                    ignoreCase = true
                ))
            ) {
                // Clears what is stored under the old code, then re-saves this memory under "USA"
                // with its same paths and creation time.
                mediaRepository.deleteMemories(code)
                mediaRepository.saveMemory(
                    memory.memoryPath,
                    memory.appMemoryPath,
                    "USA",
                    memory.createdAt
                )
            }
        }
    }

    private suspend fun migrateUsStates(user: User) {
        handleVisitedUsStates(user)
        handleWantVisitUsStates(user)
        handleWilUsStates(user)
    }

    // Old state codes ("USA"-prefixed or "WDC") are removed as territories and re-added as "US-" regions
    suspend fun handleVisitedUsStates(user: User) {
        user.visitedCountries.filter {
            !it.equals(
                "USA",
                ignoreCase = true
            ) && (it.startsWith("US", ignoreCase = true) || it.equals(
                "WDC",
                ignoreCase = true
            ))
        }.forEach { code ->
            userRepository.updateVisitedTerritories(listOf(code), add = false)
            // "WDC" maps to "US-DC"; other codes lose a leading "USA" (a case-sensitive prefix)
            // and gain "US-", so "USATX" becomes "US-TX".
            userRepository.updateVisitedRegions(
                listOf(if (code.equals("WDC", ignoreCase = true)) "US-DC" else "US-${
                    code.removePrefix(
                        "USA"
                    )
                }"), add = true
            )
        }
    }

    suspend fun handleWantVisitUsStates(user: User) {
        user.wantVisitCountries.filter {
            !it.equals(
                "USA",
                ignoreCase = true
            ) && (it.startsWith("US", ignoreCase = true) || it.equals(
                "WDC",
                ignoreCase = true
            ))
        }.forEach { code ->
            userRepository.updateWantVisitTerritories(listOf(code), add = false)
            userRepository.updateWantVisitRegions(
                listOf(if (code.equals("WDC", ignoreCase = true)) "US-DC" else "US-${
                    code.removePrefix(
                        "USA"
                    )
                }"), add = true
            )
        }
    }

    suspend fun handleWilUsStates(user: User) {
        user.wilCountries.filter {
            !it.equals(
                "USA",
                ignoreCase = true
            ) && (it.startsWith("US", ignoreCase = true) || it.equals(
                "WDC",
                ignoreCase = true
            ))
        }.forEach { code ->
            userRepository.updateWilTerritories(listOf(code), add = false)
            userRepository.updateVisitedRegions(
                listOf(if (code.equals("WDC", ignoreCase = true)) "US-DC" else "US-${
                    code.removePrefix(
                        "USA"
                    )
                }"), add = true
            )
        }
    }

    /**
     * Runs migrate only while the flag under key is unset (default false), and sets it only after
     * migrate returns, so a finished step does not rerun.
     */
    suspend fun isMigrationNeeded(key: String, migrate: suspend () -> Unit) {
        if (!sharedPreferences.getBoolean(key, false)) {
            migrate()
            sharedPreferences.putBoolean(key, true)
        }
    }

    suspend fun migrate() {
        // With no stored user this returns before either flag is written, so both steps run on a
        // later call.
        val user = userRepository.getUser() ?: return
        isMigrationNeeded("key_usa_memories_migrated") { migrateMemories() }
        isMigrationNeeded("key_usa_states_migrated") { migrateUsStates(user) }
    }
}
