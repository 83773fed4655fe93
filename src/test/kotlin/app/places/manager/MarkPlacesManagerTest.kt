package app.places.manager

import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.network.api.API_URL_PROPERTY
import app.network.handler.NetworkHandler
import app.powerups.manager.PowerUpsManager
import app.services.manager.user.database.UserRepository
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.warnings.MapWarning

@RunWith(RobolectricTestRunner::class)
class MarkPlacesManagerTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun marksAreKeptSentAndMarkTheirCountryAndUnmarkingWarns() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        val id = graph.signUpWithPlaces(server, "mia@example.com")
        val places = graph.provided<MarkPlacesManager>("markPlacesManager")

        places.onVisitedClicked(PlaceType.TERRITORY, "JPN")
        // Without the cities power-up this tap only raises the PowerUp warning checked below;
        // FRA-PAR is added by the second tap.
        places.onVisitedClicked(PlaceType.CITY, "FRA-PAR")
        idleUntil { places.warnings.value != null }
        assertTrue(places.warnings.value is MapWarning.PowerUp)
        graph.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true // the test's own purchase
        places.onVisitedClicked(PlaceType.CITY, "FRA-PAR")
        places.onWantVisitClicked(PlaceType.REGION, "DE-BY")

        val user = graph.provided<UserRepository>("userRepository").getUser()!!
        // Marking FRA-PAR added FRA after JPN, and the want-to-visit region DE-BY added DEU to the
        // want-to-visit countries.
        assertEquals(listOf(listOf("JPN", "FRA"), listOf("FRA-PAR"), listOf("DEU"), listOf("DE-BY")),
            listOf(user.visitedCountries, user.visitedCities, user.wantVisitCountries, user.wantVisitRegions))
        val net = graph.provided<NetworkHandler>("networkHandler")
        val sent = net.runWithTokenRefreshing { net.api.getUser(id) }
        assertEquals(listOf(listOf("JPN", "FRA"), listOf("FRA-PAR"), listOf("DEU"), listOf("DE-BY")),
            listOf(sent.visited.territories, sent.visited.cities, sent.wantTo.territories, sent.wantTo.regions))

        // FRA is tapped while FRA-PAR is still marked, and the manager answers with an Unmark
        // warning for FRA.
        places.onVisitedClicked(PlaceType.TERRITORY, "FRA")
        idleUntil { places.warnings.value is MapWarning.Unmark }
        assertEquals("FRA", (places.warnings.value as MapWarning.Unmark).warning.placeId)
    }
}
