/*
 * Checks that the share map view model's image shows visited territories out of all, and that
 * turning the public flag off reaches the backend. The test marks two territories, waits for the
 * territory manager to hold both, and builds the view model. It then runs the toggle coroutine in
 * the view model's scope and reads the user back from the server.
 */
package app.achievements.sharemap

import androidx.lifecycle.viewModelScope
import app.achievements.sharemap.model.ShareMapUiState
import app.core.main.presentation.achievements.sharemap.viewmodel.TogglePublicCoroutine
import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.network.api.API_URL_PROPERTY
import app.network.handler.NetworkHandler
import app.places.manager.AlreBexManager
import app.places.manager.MarkPlacesManager
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.places.PlaceType

@RunWith(RobolectricTestRunner::class)
class ShareMapViewModelTest {
    companion object {
        // the Application builds the key store before a test method runs
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun shareShowsVisitedOfAllAndTheToggleReachesTheServer() = runBlocking {
        System.setProperty(API_URL_PROPERTY, server.start())
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        // signUpWithPlaces returns the user id, which the final server lookup needs.
        val id = graph.signUpWithPlaces(server, "mia@example.com")
        val places = graph.provided<MarkPlacesManager>("markPlacesManager")
        places.onVisitedClicked(PlaceType.TERRITORY, "FRA")
        places.onVisitedClicked(PlaceType.TERRITORY, "DEU")

        val territories = graph.provided<AlreBexManager>("alreBexManager")
        idleUntil { territories.placesList.value?.count { it.visitedState?.isVisited() == true } == 2 }
        val share = graph.viewModelFactory.get().create(ShareMapViewModel::class.java)
        idleUntil { share.uiState.value is ShareMapUiState.ShareMapLoaded }
        // Two visited of the four loaded territories (France, Germany, Japan, United States) gives
        // 2/4.
        assertEquals("2/4", (share.uiState.value as ShareMapUiState.ShareMapLoaded).image?.countriesNum)

        // TogglePublicCoroutine is passed as the launch block; false is the public value that both
        // the state and the server are then expected to hold.
        share.viewModelScope.launch(block = TogglePublicCoroutine(share, false, null))
        idleUntil { (share.uiState.value as? ShareMapUiState.ShareMapLoaded)?.isPublic == false }
        val net = graph.provided<NetworkHandler>("networkHandler")
        // The user is fetched from the server through the network handler, so the check covers the
        // stored value rather than the view model's state.
        assertEquals(false, net.runWithTokenRefreshing { net.api.getUser(id) }.shareMapPublic)
    }
}
