package app.marklocation.alrebex.viewmodel

import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.ixrobex.coroutines.IxroBexCitiesViewModel
import app.network.api.API_URL_PROPERTY
import app.places.territory.model.Selection
import app.places.territory.model.TerritoryListState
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
class AlreBexViewModelTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun searchFindsACountryAndACityAndMarksTheCountryFromTheList() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        graph.signUpWithPlaces(server, "search@example.com")
        val factory = graph.viewModelFactory.get()

        val countries = factory.create(AlreBexViewModel::class.java)
        countries.loadData(force = true)
        countries.searchQuerySubmit("france")
        // Exactly one row, France, must match the query.
        idleUntil { countries.territoriesLiveData.value?.map { it.territoryName } == listOf("France") }
        countries.onVisitedClicked("FRA")
        // single() fails if the list holds more than one row, so the search result must still be
        // just France after marking.
        idleUntil { countries.territoriesLiveData.value?.single()?.visitedState == VisitedState.VISITED }

        val places = factory.create(IxroBexCitiesViewModel::class.java)
        // The query is set before loadData is called.
        places.query = "par"
        places.loadData()
        // Only CitySelection entries are compared; other kinds of selection in the state are
        // dropped first.
        idleUntil { ((places.state.value as? TerritoryListState.SelectionsLoaded)?.selections?.filterIsInstance<Selection.CitySelection>())?.map { it.city.place.id } == listOf("FRA-PAR") }
    }
}
