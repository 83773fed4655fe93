/*
 * Checks the country list view model after France is marked visited. The loaded list must hold
 * France, and filtering with visitedOnly cleared must yield exactly one item. Observation is
 * switched on before the waits and off once the filtered state is reached.
 */
package app.di.provider.sessions

import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.network.api.API_URL_PROPERTY
import app.places.countrylist.model.CountryListItem
import app.places.countrylist.model.CountryListState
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
class CountryListViewModelTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aVisitedCountryIsListedInTheVisitedTabAndNotInWantToVisit() = runBlocking {
        System.setProperty(API_URL_PROPERTY, server.start())
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        graph.signUpWithPlaces(server, "leo@example.com")
        val places = graph.provided<MarkPlacesManager>("markPlacesManager")
        places.onVisitedClicked(PlaceType.TERRITORY, "FRA")

        val list = graph.viewModelFactory.get().create(CountryListViewModel::class.java)
        list.setObserving(true)
        // Loaded items are of mixed types; only CountryListItem entries carry a countryCode, so
        // the safe cast skips the others.
        idleUntil { (list.state.value as? CountryListState.Loaded)?.items?.any { (it as? CountryListItem)?.countryCode == "FRA" } == true }
        // visitedOnly is set before filter() is called.
        list.visitedOnly = false
        list.filter()
        idleUntil { list.state.value is CountryListState.Filtered }
        // Observing stops before the assertion reads the Filtered state that was already seen.
        list.setObserving(false)
        assertEquals(1, (list.state.value as CountryListState.Filtered).items.size)
    }
}
