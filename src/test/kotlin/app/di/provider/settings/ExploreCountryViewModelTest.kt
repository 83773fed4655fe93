/*
 * Checks that a country's explore info and covid rules load, and that the covid rules follow the
 * chosen origin. The view model is pointed at France. The origin is set from the territory
 * manager's place for a code, and the test waits on each state for its expected text.
 */
package app.di.provider.settings

import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.explore.covid.passport.model.CovidPassportData
import app.explore.details.model.CovidState
import app.explore.details.model.ExploreState
import app.network.api.API_URL_PROPERTY
import app.places.manager.AlreBexManager
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp

@RunWith(RobolectricTestRunner::class)
class ExploreCountryViewModelTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun aCountrysExploreInfoAndCovidRulesFollowTheChosenOrigin() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        graph.signUpWithPlaces(server, "travel@example.com")
        val explore = graph.viewModelFactory.get().create(ExploreCountryViewModel::class.java)
        val places = graph.provided<AlreBexManager>("alreBexManager")
        // travelFrom looks up the code's mark place and passes its place as both CovidPassportData
        // places, with false; the !! needs the code to be among the loaded places.
        fun travelFrom(code: String) = runBlocking { places.getMarkPlace(code)!!.place.let { explore.updateCovidPassport(CovidPassportData(it, it, false)) } }

        explore.setTerritoryId("FRA")
        travelFrom("DEU")
        idleUntil { (explore.covidState.value as? CovidState.Loaded)?.covidInfo?.generalInfo == "Entry is open." }
        // The explore state loads independently of the covid state, and France's capital is
        // expected to be Paris.
        idleUntil { (explore.exploreState.value as? ExploreState.Loaded)?.exploreInfo?.capitalCity?.name == "Paris" }

        // Moving the origin to USA must replace the covid text that Germany produced.
        travelFrom("USA")
        idleUntil { (explore.covidState.value as? CovidState.Loaded)?.covidInfo?.generalInfo == "Entry from the USA is restricted." }
    }
}
