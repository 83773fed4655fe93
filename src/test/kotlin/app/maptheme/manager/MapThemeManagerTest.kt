package app.maptheme.manager

import app.covid.user.UserCredentialsManager
import app.di.component.idleUntil
import app.di.component.provided
import app.map.pointer.model.MapPointer
import app.network.api.API_URL_PROPERTY
import app.network.handler.NetworkHandler
import app.onboarding.model.MapScope
import app.services.manager.mappointer.manager.MapPointerManager
import app.services.manager.user.database.UserRepository
import backend.BackendServer
import com.mapbox.mapboxsdk.geometry.LatLng
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp

@RunWith(RobolectricTestRunner::class)
class MapThemeManagerTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            AndroidKeyStoreStandIn.install()
            // server.start() returns the URL that the network stack reads from this property.
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun chosenColoursStyleAndPointerScopeAreKeptOnTheUserAndSentToTheBackend() = runBlocking {
        val component = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        val credentials = component.provided<UserCredentialsManager>("userCredentialsManager")
        val network = component.provided<NetworkHandler>("networkHandler")
        val login = credentials.signupEmail("ann@example.com")
        // The pin must be the code the server issued for the same address used at signup.
        credentials.verifyPin(login, server.verificationCode("ann@example.com")!!, null)
        credentials.downloadUserDetails(login.id)
        // the start downloads the themes; the login reruns the selection
        val manager = component.provided<MapThemeManager>("mapThemeManager")
        // Waits for two colour features and for both live values to be set before anything is
        // read.
        idleUntil { manager.getMapColorFeatures().size == 2 && manager.mapColors.value != null && manager.landaLor.value != null }
        // The first colour is free and the second is locked.
        assertEquals(listOf(false, true), manager.getMapColorFeatures().map { it.isLocked })

        manager.selectMapColorId(2)
        manager.selectMapStyleId(2)
        manager.setLandaLor(MapScope.REGIONS)
        // The scope reaches the backend straight away: the fetched user already holds REGIONS.
        assertEquals(MapScope.REGIONS.value, network.runWithTokenRefreshing { network.api.getUser(login.id) }.landaLor)
        // Selecting a pointer point changes the scope: both checks below expect WORLD rather than
        // REGIONS.
        MapPointerManager(manager).selectMapPoint(MapPointer("Lima", "Peru", null, LatLng(-12.0, -77.0), 0))

        val kept = component.provided<UserRepository>("userRepository").getUser()!!
        val sent = network.runWithTokenRefreshing { network.api.getUser(login.id) }
        // Colour 2, style 2 and scope WORLD must match in the local record and in the backend copy
        // alike.
        assertEquals(listOf(2, 2, MapScope.WORLD.value), listOf(kept.themeId, kept.mapStyleId, kept.landaLor))
        assertEquals(listOf(2, 2, MapScope.WORLD.value), listOf(sent.themeId, sent.mapStyleId, sent.landaLor))
    }
}
