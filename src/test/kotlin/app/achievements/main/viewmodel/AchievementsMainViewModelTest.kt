/*
 * Checks that the achievements grid view model reports, for each world region, the share of its
 * territories the user visited. After signing up, France and Germany are marked visited. The test
 * waits until the territory manager shows both before it creates the grid, so the grid reads the
 * marked state.
 */
package app.achievements.main.viewmodel

import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.network.api.API_URL_PROPERTY
import app.places.manager.AlreBexManager
import app.places.manager.MarkPlacesManager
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
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.places.PlaceType

@RunWith(RobolectricTestRunner::class)
class AchievementsMainViewModelTest {
    companion object {
        // the Application builds the key store before a test method runs
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theGridShowsTheVisitedShareOfEachRegion() = runBlocking {
        System.setProperty(API_URL_PROPERTY, server.start())
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        graph.signUpWithPlaces(server, "mia@example.com")
        val places = graph.provided<MarkPlacesManager>("markPlacesManager")
        places.onVisitedClicked(PlaceType.TERRITORY, "FRA")
        places.onVisitedClicked(PlaceType.TERRITORY, "DEU")

        val territories = graph.provided<AlreBexManager>("alreBexManager")
        // Counts the territories whose visitedState reports visited; the grid is built only after
        // both marks have reached placesList.
        idleUntil { territories.placesList.value?.count { it.visitedState?.isVisited() == true } == 2 }
        val grid = graph.viewModelFactory.get().create(AchievementsMainViewModel::class.java)
        idleUntil { grid.items.value != null }

        val percents = grid.items.value!!.associate { it.worldRegionId to it.percent }
        // With France and Germany visited, Europe is expected at 100 and North America at 0; a
        // missing region gives null and fails the comparison.
        assertEquals(listOf(100, 0), listOf(percents["Europe"], percents["North America"]))
    }
}
