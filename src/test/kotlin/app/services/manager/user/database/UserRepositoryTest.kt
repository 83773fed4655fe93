/*
 * Checks that territory marks written through UserRepository stay in its Realm store. One
 * repository saves a user and edits the visited and want-visit lists in order. A second repository
 * built over the same file then reads the lists back.
 */
package app.services.manager.user.database

import app.db.migration.UserRealmMigration
import app.files.CacheFileManager
import app.realm.manager.RealmManager
import app.ui.navigation.Debouncer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.services.network.model.UserResultDto
import world.skratch.app.services.network.model.UserTerritoriesDto

@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()

    // A new RealmManager opens the store file again, as after a restart of the app.
    private fun newRepository() =
        UserRepository(CacheFileManager(app), Debouncer(CoroutineScope(Dispatchers.Main)), RealmManager(app, UserRealmMigration()))

    @Test
    fun markedTerritoriesSurviveANewStore() = runBlocking {
        val none = UserTerritoriesDto(emptyList(), emptyList(), emptyList())
        val visited = UserTerritoriesDto(listOf("ITA", ""), emptyList(), emptyList())
        newRepository().apply {
            saveUser(UserResultDto(7, "Ann", "ann", null, null, "ITA", null, true, 0, 0, "world", "", visited, none, none, null, null, false), "")
            // Traced: visited starts with ITA, becomes ITA, JPN, FRA after this add and ITA, JPN
            // after the removal below. Want-visit gets only PER.
            updateVisitedTerritories(listOf("JPN", "FRA"), add = true)
            updateWantVisitTerritories(listOf("PER"), add = true)
            updateVisitedTerritories(listOf("FRA"), add = false)
        }
        // The read goes through a second repository, so the asserts check what was stored rather
        // than what the first repository held.
        val user = newRepository().getUser()!!
        assertEquals(listOf("ITA", "JPN"), user.visitedCountries)
        assertEquals(listOf("PER"), user.wantVisitCountries)
    }
}
