/*
 * Checks that logging in with an email the backend doesn't know fails with
 * AccountNotExistsEmailError. The manager is assembled by hand from TestNetwork's parts rather
 * than from the app graph. One Debouncer is shared by the repository and the manager.
 */
package app.covid.user

import app.analytics.AnalyticsManager
import app.auth.signup.error.AccountNotExistsEmailError
import app.db.migration.UserRealmMigration
import app.files.CacheFileManager
import app.network.handler.FileDownloadHandler
import app.network.handler.TestNetwork
import app.realm.manager.RealmManager
import app.services.manager.user.database.UserRepository
import app.ui.navigation.Debouncer
import app.ui.navigation.GlideCacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserCredentialsManagerTest {
    private val net = TestNetwork()

    @After
    fun stopServer() = net.server.stop()

    @Test
    fun logInWithAnUnknownEmailIsAccountNotExistsError() {
        val app = net.app
        val debouncer = Debouncer(CoroutineScope(Dispatchers.Main))
        val manager = UserCredentialsManager(
            UserRepository(CacheFileManager(app), debouncer, RealmManager(app, UserRealmMigration())),
            net.networkHandler, net.tokenRepository, debouncer, app, FileDownloadHandler(net.networkHandler),
            CacheFileManager(app), net.preferences, GlideCacheHelper(app), AnalyticsManager(app, net.permanentPreferences)
        )

        assertThrows(AccountNotExistsEmailError::class.java) {
            // runBlocking inside the lambda lets the suspend call's exception escape to
            // assertThrows.
            runBlocking { manager.loginEmail("nobody@example.com") }
        }
    }
}
