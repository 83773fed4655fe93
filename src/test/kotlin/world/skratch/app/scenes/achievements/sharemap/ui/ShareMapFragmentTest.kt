/*
 * Points API_URL_PROPERTY at a new BackendServer, signs up through signUpWithPlaces and marks FRA
 * and DEU, then waits until AlreBexManager counts both as visited. It hosts ShareMapFragment in a
 * themed AppCompatActivity and waits for tvCountriesNum to read 2/4. Then it clicks switchPublic
 * and polls the server's user record until shareMapPublic matches the switch.
 */
package world.skratch.app.scenes.achievements.sharemap.ui

import androidx.appcompat.app.AppCompatActivity
import app.di.component.idleUntil
import app.di.component.provided
import app.di.component.signUpWithPlaces
import app.network.api.API_URL_PROPERTY
import app.network.handler.NetworkHandler
import app.places.manager.AlreBexManager
import app.places.manager.MarkPlacesManager
import backend.BackendServer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.R
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.places.PlaceType

@RunWith(RobolectricTestRunner::class)
class ShareMapFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    private val server = BackendServer()

    @After
    fun stopServer() = server.stop()

    @Test
    fun showsVisitedOfAllAndTheSwitchReachesTheServer() = runBlocking {
        System.setProperty(API_URL_PROPERTY, server.start())
        val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
        val id = graph.signUpWithPlaces(server, "leo@example.com")
        val places = graph.provided<MarkPlacesManager>("markPlacesManager")
        places.onVisitedClicked(PlaceType.TERRITORY, "FRA")
        places.onVisitedClicked(PlaceType.TERRITORY, "DEU")
        val territories = graph.provided<AlreBexManager>("alreBexManager")
        // A null visitedState or a null list fails the comparison, so the wait goes on.
        idleUntil { territories.placesList.value?.count { it.visitedState?.isVisited() == true } == 2 }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val fragment = ShareMapFragment()
        controller.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.binding.tvCountriesNum.text.toString() == "2/4" }

        val switch = fragment.binding.switchPublic
        switch.performClick()
        val net = graph.provided<NetworkHandler>("networkHandler")
        // Each poll fetches the user afresh through runWithTokenRefreshing and compares it with
        // switch.isChecked, so the test holds whichever state the switch started in.
        idleUntil { runBlocking { net.runWithTokenRefreshing { net.api.getUser(id) } }.shareMapPublic == switch.isChecked }
    }
}
