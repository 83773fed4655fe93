/*
 * Checks the region and city lists: Germany lists its one region and France lists Paris. It also
 * checks that marking DE-BY and FRA-PAR marks their countries. Both view models come from one
 * factory, with cities and regions unlocked, and the result is read from the user repository.
 */
package app.di.provider.sync

import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.di.provider.auth.CityListViewModel
import app.di.provider.auth.VisitedClickCoroutine
import app.network.api.API_URL_PROPERTY
import app.places.cities.model.CityListItem
import app.powerups.manager.PowerUpsManager
import app.services.manager.user.database.UserRepository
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
class RcRegionsListViewModelTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun aTerritorysRegionsAndCitiesAreListedAndMarkingOneMarksItsCountry() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        graph.signUpWithPlaces(server, "rc@example.com")
        graph.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true // the test's own purchase
        val factory = graph.viewModelFactory.get()

        val regions = factory.create(RcRegionsListViewModel::class.java)
        // territoryId is set before queryData is called.
        regions.territoryId = "DEU"
        regions.queryData(true)
        // Germany's only loaded region is DE-BY.
        idleUntil { regions.regions.value?.map { it.place.id } == listOf("DE-BY") }
        regions.onVisitClicked("DE-BY")
        idleUntil { regions.regions.value?.single()?.visitedState == VisitedState.VISITED }

        val cities = factory.create(CityListViewModel::class.java)
        cities.territoryId = "FRA"
        cities.queryData(true)
        idleUntil { cities.items.value?.any { it is CityListItem.CityItem && it.city.place.id == "FRA-PAR" } == true }
        // The coroutine body is invoked directly inside runBlocking rather than launched in a
        // scope.
        VisitedClickCoroutine(cities, "FRA-PAR").invokeSuspend()

        val users = graph.provided<UserRepository>("userRepository")
        // The repository read is a suspend call, so it runs in its own runBlocking inside the
        // poll.
        idleUntil { runBlocking { users.getUser() }?.visitedCountries?.size == 2 }
        val user = users.getUser()!!
        assertEquals(listOf(listOf("DE-BY"), listOf("FRA-PAR")), listOf(user.visitedRegions, user.visitedCities))
        // DE-BY lies in DEU and FRA-PAR in FRA, so the two marks give two visited countries; their
        // order isn't checked.
        assertEquals(setOf("DEU", "FRA"), user.visitedCountries.toSet())
    }
}
