/*
 * Runs three settings flows on a real MainActivity, each against its own BackendServer: log-out,
 * account deletion and the power-ups page. openSettings signs up and verifies an e-mail account
 * through UserCredentialsManager and downloads its details. It then opens the main screen, taps
 * the avatar and hands the activity, the settings sheet and the manager to the test's check. Each
 * check confirms a choice on the latest AlertDialog or taps a page, then waits for app state and
 * views to agree.
 */
package app.settings.main

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.auth.signup.error.AccountNotExistsEmailError
import app.auth.state.LoginState
import app.covid.user.UserCredentialsManager
import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.shown
import app.ixralio.ui.MainControllerFragment
import app.network.api.API_URL_PROPERTY
import app.powerups.settings.fragment.PowerUpSettingsFragment
import app.tutorial.container.TutorialContainerFragment
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import world.skratch.app.R
import world.skratch.app.SkratchApp
import world.skratch.app.scenes.main.container.ui.MainActivity

/** A logged-in user opens the settings sheet from the avatar on the main screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    companion object {
        /**
         * Installed once for the class, before any test reaches the credentials code.
         */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    /**
     * JUnit makes a new instance for each test, so each test starts its own server with its own
     * accounts, and stopServer ends it afterwards.
     */
    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    private fun openSettings(check: (MainActivity, SettingsFragment, UserCredentialsManager) -> Unit) {
        // The URL of the just-started server is set before anything below uses the network.
        System.setProperty(API_URL_PROPERTY, server.start())
        val users = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent.provided<UserCredentialsManager>("userCredentialsManager")
        runBlocking {
            // Sign-up, PIN verification with the code the server recorded for the address, and the
            // details download all finish before the activity is built, so the main screen opens
            // logged in.
            val response = users.signupEmail("ada@example.com")
            users.verifyPin(response, server.verificationCode("ada@example.com")!!, null)
            users.downloadUserDetails(response.id)
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The avatar is tapped only once MainControllerFragment shows, and check runs only
            // once the sheet is attached.
            idleUntil { activity.shown<MainControllerFragment>() != null }
            activity.shown<MainControllerFragment>()!!.binding.avatar.performClick()
            idleUntil { activity.shown<SettingsFragment>() != null }
            check(activity, activity.shown<SettingsFragment>()!!, users)
        }
    }

    @Test
    fun logOutClearsTheStoreAndShowsTheTutorial() = openSettings { activity, settings, users ->
        SettingsFragment.handleSettingsAction(settings, "id_logout")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The log-out action is called directly by its id and confirmed with the dialog's positive
        // button. The flow value and the tutorial must hold together, and assertNull then checks
        // that the stored user state is gone too.
        idleUntil { users.userState.value == LoginState.LOGGED_OUT && activity.shown<TutorialContainerFragment>() != null }
        assertNull(runBlocking { users.getUserState() })
    }

    @Test
    fun deleteAccountRemovesTheUserFromTheBackendAndShowsTheTutorial() = openSettings { activity, settings, users ->
        settings.binding.tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { users.userState.value == LoginState.LOGGED_OUT && activity.shown<TutorialContainerFragment>() != null }
        // After deletion, logging in with the same address must fail with
        // AccountNotExistsEmailError. runCatching keeps any other exception so the assert message
        // shows it.
        val refused = runBlocking { runCatching { users.loginEmail("ada@example.com") } }.exceptionOrNull()
        assertTrue("$refused", refused is AccountNotExistsEmailError)
    }

    @Test
    fun thePowerUpsPageShowsThemUnpaidAndAPurchaseStaysRefused() = openSettings { activity, settings, _ ->
        settings.binding.settingsPuBanner.root.performClick()
        // The price text fills in asynchronously, so the wait is on a non-empty price rather than
        // only on the page appearing.
        idleUntil { activity.shown<PowerUpSettingsFragment>()?.binding?.puCardTheme?.findViewById<TextView>(R.id.tvPuRcPrice)?.text?.isNotEmpty() == true }
        val themes = activity.shown<PowerUpSettingsFragment>()!!.binding.puCardTheme
        assertEquals("$1.99", themes.findViewById<TextView>(R.id.tvPuRcPrice).text.toString())
        themes.findViewById<View>(R.id.btnPuScUnlock).performClick()
        // selectedProductId going back to null ends the purchase attempt. The enabled layout must
        // then still be hidden, so nothing was unlocked.
        idleUntil { activity.shown<PowerUpSettingsFragment>()!!.viewModel.manager.selectedProductId == null }
        assertEquals(false, themes.findViewById<View>(R.id.layoutPuRcEnabled).visibility == View.VISIBLE)
    }
}
