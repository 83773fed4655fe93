/*
 * Drives the territory info panel's view model against one local BackendServer for the whole
 * class. A signed-up user opens the country with code FRA and marks it visited. The test then
 * checks that the mark reaches the backend's user record before it switches the panel to the WIL
 * state.
 */
package app.scenes.territoryinfopanel.viewmodel

import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.network.api.API_URL_PROPERTY
import app.network.handler.NetworkHandler
import backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.markable.VisitedState

@RunWith(RobolectricTestRunner::class)
class TerritoryInfoPanelViewModelTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            // The key store replacement is installed before any app code runs. The API property is
            // set once here, so every test in the class talks to this server.
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun thePanelShowsACountryAndMarksItVisitedThenLived() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        val id = graph.signUpWithPlaces(server, "panel@example.com")
        val panel = graph.viewModelFactory.get().create(TerritoryInfoPanelViewModel::class.java)

        // setup gives the panel its territory code and onShow follows it. countryInfo arrives
        // asynchronously, so the test waits for the France name before it clicks anything.
        panel.setup("FRA")
        panel.onShow()
        idleUntil { panel.countryInfo.value?.territoryName == "France" }
        panel.onVisitedClicked()
        idleUntil { panel.countryInfo.value?.visitedState == VisitedState.VISITED }
        val net = graph.provided<NetworkHandler>("networkHandler")
        // Each poll makes a fresh getUser call on the IO dispatcher inside runWithTokenRefreshing
        // and passes once the visited territories are exactly FRA. The local state changing alone
        // would not show that the upload happened.
        idleUntil { runBlocking(Dispatchers.IO) { net.runWithTokenRefreshing { net.api.getUser(id) } }.visited.territories == listOf("FRA") }

        // Clicking WIL after VISITED checks that the same territory moves on from the visited
        // state.
        panel.onWilClicked()
        idleUntil { panel.countryInfo.value?.visitedState == VisitedState.WIL }
    }
}
