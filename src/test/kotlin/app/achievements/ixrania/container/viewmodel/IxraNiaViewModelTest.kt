/*
 * Checks that a territory's page view model lists the visited cities under a ratio header. The
 * test signs up against a local BackendServer, unlocks cities and regions, and marks Paris visited
 * through the mark manager. It then builds the view model from the app's own factory and waits for
 * its state.
 */
package app.achievements.ixrania.container.viewmodel

import app.achievements.ixrania.container.model.AchievementRcListData
import app.achievements.ixrania.container.model.AchievementRcListHeader
import app.achievements.ixrania.container.model.AchievementsRcState
import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.network.api.API_URL_PROPERTY
import app.places.manager.MarkPlacesManager
import app.powerups.manager.PowerUpsManager
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.R
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.places.PlaceType

@RunWith(RobolectricTestRunner::class)
class IxraNiaViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    /**
     * A fresh server for each test method, which stopServer stops afterwards.
     */
    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aTerritorysPageListsItsVisitedCitiesUnderTheirRatio() = runBlocking {
        // The URL is set from the started server before signing up, so the app's calls reach this
        // server.
        System.setProperty(API_URL_PROPERTY, server.start())
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        graph.signUpWithPlaces(server, "rc@example.com")
        val places = graph.provided<MarkPlacesManager>("markPlacesManager")
        // Cities and regions are unlocked on the manager itself before a city is marked.
        graph.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true // the test's own purchase
        places.onVisitedClicked(PlaceType.CITY, "FRA-PAR")

        val page = graph.viewModelFactory.get().create(IxraNiaViewModel::class.java)
        page.loadTerritory("FRA")
        // idleUntil runs the main looper in 100 ms steps, up to 100 tries, and fails with "timed
        // out" if no state arrives.
        idleUntil { page.state.value != null }

        val loaded = page.state.value as AchievementsRcState.Loaded
        // FRA-PAR is France's only loaded city and it is visited, so both the ratio and the header
        // read 1/1, with 100%.
        assertEquals("1/1", loaded.cityRatioText)
        assertEquals(listOf(AchievementRcListHeader("1/1", "100%"), AchievementRcListData("Paris", R.drawable.ic_location)),
            loaded.initialData!!.visitedCities)
    }
}
