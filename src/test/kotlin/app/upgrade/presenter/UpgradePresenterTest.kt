/*
 * Sets the mandatory-update remote config value for the class and signs up and verifies an e-mail
 * account, so the main screen opens logged in. The test then waits for UpgradeMandatoryDialog to
 * show. The companion starts one BackendServer and sets both properties before the test, then
 * clears the update property and stops the server after it.
 */
package app.upgrade.presenter

import app.covid.user.UserCredentialsManager
import app.di.component.idleUntil
import app.di.component.provided
import app.network.api.API_URL_PROPERTY
import app.upgrade.UpgradeMandatoryDialog
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import world.skratch.app.SkratchApp
import world.skratch.app.scenes.main.container.ui.MainActivity

/** Remote config asks for a version above the app's (1.0): the main screen shows the mandatory dialog. */
@RunWith(RobolectricTestRunner::class)
class UpgradePresenterTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun start() {
            AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
            // Set before MainActivity is built, so the main screen sees the higher version as it
            // starts.
            System.setProperty("remoteconfig.android_mandatory_updates", "2.0")
        }

        @AfterClass @JvmStatic fun stop() {
            // Cleared so that later test classes in the same JVM do not see a mandatory update.
            System.clearProperty("remoteconfig.android_mandatory_updates")
            server.stop()
        }
    }

    @Test
    fun aMandatoryUpdateShowsTheMandatoryDialog() {
        val users = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent.provided<UserCredentialsManager>("userCredentialsManager")
        // Sign-up, PIN check with the server's code and the details download finish before the
        // activity starts, so the dialog is checked for a logged-in user.
        runBlocking {
            val response = users.signupEmail("ada@example.com")
            users.verifyPin(response, server.verificationCode("ada@example.com")!!, null)
            users.downloadUserDetails(response.id)
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use {
            // The latest dialog may be null or another dialog. The as? cast keeps the poll going
            // until the upgrade dialog is the latest and showing.
            idleUntil { (ShadowDialog.getLatestDialog() as? UpgradeMandatoryDialog)?.isShowing == true }
        }
    }
}
