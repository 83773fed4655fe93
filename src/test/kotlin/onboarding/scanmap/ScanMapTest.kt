/*
 * Runs a new install end to end. Two geotagged photos go into TestMediaStore, the storage
 * permissions are granted and a real MainActivity is led from the tutorial to the scan map. The
 * scan must count two countries and mark FRA and JPN visited in AlreBexManager. The user then
 * signs up by e-mail with the SignUpCredentialsFragment helpers and fills in the profile. Finally
 * the backend is polled until the new account's visited territories are FRA and JPN, so marks made
 * before sign-up must reach the server.
 */
package onboarding.scanmap

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import app.covid.user.UserCredentialsManager
import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.shown
import app.ixralio.ui.MainControllerFragment
import app.network.api.API_URL_PROPERTY
import app.places.manager.AlreBexManager
import app.signup.callbacks.SignUpCredentialsFragment
import app.signup.callbacks.enterCode
import app.signup.callbacks.sendEmail
import app.state.Status
import app.tutorial.container.TutorialContainerFragment
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.profile.ui.SettingsProfileFragment
import world.skratch.app.SkratchApp
import world.skratch.app.scenes.main.container.ui.MainActivity
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore
import world.skratch.app.services.manager.places.model.markable.VisitedState

/** A new install: tutorial -> skip -> scan map; the scan of two geotagged photos pre-marks France and Japan, then the sign-up
 *  by e-mail and the new profile keep them on the backend. */
@RunWith(RobolectricTestRunner::class)
class ScanMapTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun theCountriesThatTheScanFindsReachTheNewAccount() {
        // Cleared first so media left by other tests cannot change the country count.
        TestMediaStore.clear()
        // The file names place these coordinates in Paris and Tokyo, which the scan must turn into
        // FRA and JPN.
        TestMediaStore.addMedia("paris.jpg", 48.86, 2.35)
        TestMediaStore.addMedia("tokyo.jpg", 35.68, 139.69)
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
        // Granted on the shadow application so the app's permission checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storage)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idleUntil { activity.shown<TutorialContainerFragment>() != null }
            activity.shown<TutorialContainerFragment>()!!.binding.btnSkip.performClick()
            idleUntil { activity.shown<ScanMapFragment>() != null }
            val scan = activity.shown<ScanMapFragment>()!!
            scan.binding.btnAction.performClick() // asks for the storage permission
            // No dialog answers the request here, so the result is handed straight to the fragment
            // with one grant for each requested permission.
            scan.onRequestPermissionsResult(1, storage, IntArray(2) { PackageManager.PERMISSION_GRANTED })
            // The count view must both be visible and read 2, one per country found.
            idleUntil { scan.binding.tvCountryCount.run { visibility == View.VISIBLE && text.toString() == "2" } }
            val countries = (activity.application as SkratchApp).appComponent.provided<AlreBexManager>("alreBexManager")
            // getMarkPlace suspends, so each poll runs it in runBlocking, and both codes must be
            // VISITED.
            idleUntil { runBlocking { listOf("FRA", "JPN").all { countries.getMarkPlace(it)?.visitedState == VisitedState.VISITED } } }
            // After the scan, the same button leads on to sign-up.
            scan.binding.btnAction.performClick()
            idleUntil { activity.shown<SignUpCredentialsFragment>() != null }
            activity.shown<SignUpCredentialsFragment>()!!.run {
                sendEmail("scan@example.com")
                enterCode(server.verificationCode("scan@example.com")!!)
            }
            idleUntil { activity.shown<SettingsProfileFragment>()?.viewModel?.username != null }
            val profile = activity.shown<SettingsProfileFragment>()!!.binding
            profile.etName.setText("Ada Lovelace")
            profile.etUsername.setText("ada")
            // The test waits for Done to be enabled, so the click sends the name and username
            // typed above.
            idleUntil { profile.btnDone.state == Status.ENABLED }
            profile.btnDone.performClick()
            idleUntil { activity.shown<MainControllerFragment>() != null }
            val users = (activity.application as SkratchApp).appComponent.provided<UserCredentialsManager>("userCredentialsManager")
            // The id is that of the user the manager holds after sign-up.
            val id = users.user.value!!.id
            // sorted() makes the check ignore the order in which the backend returns the codes.
            idleUntil { runBlocking { users.networkHandler.runWithTokenRefreshing { users.networkHandler.api.getUser(id) } }.visited.territories.sorted() == listOf("FRA", "JPN") }
        }
    }
}
