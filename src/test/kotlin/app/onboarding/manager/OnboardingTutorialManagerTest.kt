/*
 * Starts the tutorial loop on a view model from the app graph and waits for the demo city FRAC13
 * to exist in MarkCitiesManager. It then runs markDemoCities and checks how the four demo cities
 * are marked after two ticks and after four. The states helper reads the cities in a fixed order,
 * so the lists compare position by position.
 */
package app.onboarding.manager

import app.di.component.idleUntil
import app.di.component.provided
import app.di.provider.billing.TutorialViewModel
import app.network.api.API_URL_PROPERTY
import app.places.manager.MarkCitiesManager
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.markable.VisitedState

@RunWith(RobolectricTestRunner::class)
class OnboardingTutorialManagerTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun theCitiesDemoMarksOneCityATick() {
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        val viewModel = graph.viewModelFactory.get().create(TutorialViewModel::class.java)
        val cities = graph.provided<MarkCitiesManager>("markCitiesManager")
        // An entry is null when the place is missing or has no visited state.
        fun states() = runBlocking { listOf("FRAC13", "FRAC27", "FRAC30", "FRAC31").map { cities.getMarkPlace(it)?.visitedState } }
        viewModel.startTutorialLoop()
        // Waits until the tutorial loop has loaded places; before that getMarkPlace yields null.
        idleUntil { runBlocking { cities.getMarkPlace("FRAC13") } != null }
        // The places are loaded but not yet marked, so all four are null.
        assertEquals(listOf(null, null, null, null), states())

        var ticks = 0
        // The callback counts ticks; the checks below sample the states after 2 and after 4.
        viewModel.markDemoCities { ticks++ }
        idleUntil { ticks == 2 }
        // After 2 ticks the first city is VISITED and the second WANT_VISIT, so one city is marked
        // per tick in list order, with the two states alternating.
        assertEquals(listOf(VisitedState.VISITED, VisitedState.WANT_VISIT, null, null), states())
        idleUntil { ticks == 4 }
        assertEquals(listOf(VisitedState.VISITED, VisitedState.WANT_VISIT, VisitedState.VISITED, VisitedState.WANT_VISIT), states())
    }
}
