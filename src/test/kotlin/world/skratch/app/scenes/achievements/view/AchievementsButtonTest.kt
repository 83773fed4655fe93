/*
 * Tests that moving the device into a country goes all the way through to the UI and the backend.
 * Each test starts the app's LocationTracker from the app graph and feeds the fused location
 * client a mock fix at 52.5, 13.4, which the tests expect to resolve to Germany (DEU). The first
 * test waits until the achievements button shows the country and the server's user lists it as
 * visited and current. The second test stops the server first, so the trip report fails, and then
 * checks that the local user keeps no current country.
 */
package world.skratch.app.scenes.achievements.view

import android.location.Location
import android.os.Looper
import android.widget.TextView
import app.di.component.idleUntil
import app.di.component.provided
import app.ixralio.ui.MainControllerFragment
import app.location.tracking.LocationTracker
import app.places.manager.CurrentPlaceManager
import app.places.onMainScreen
import app.services.manager.user.database.UserRepository
import com.google.android.gms.location.LocationServices
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.skratch.app.R
import world.skratch.app.SkratchApp

/** A country the device enters is marked visited and the main screen's achievements button shows it unlocked. */
@RunWith(RobolectricTestRunner::class)
class AchievementsButtonTest {
    /**
     * The country label, the backend user and the title must all agree before the test passes.
     */
    @Test
    fun enteringGermanyShowsItUnlocked() = onMainScreen {
        (activity.application as SkratchApp).appComponent.provided<LocationTracker>("locationTracker").startLocationAwaiting()
        // Gives queued main-looper work from starting the tracker a turn before the mock fix
        // arrives.
        idleUntil { true }
        LocationServices.getFusedLocationProviderClient(activity).setMockLocation(Location("gps").apply { latitude = 52.5; longitude = 13.4 })
        val button = fragment<MainControllerFragment>()!!.binding.achievements
        // sent() runs a network call on every poll, so the wait ends only once the server has both
        // the visited list and the current country.
        idleUntil { button.findViewById<TextView>(R.id.tvCountryName).text.toString() == "Germany" && sent().let { it.visited.territories == listOf("DEU") && it.currentCountry == "DEU" } }
        assertEquals(activity.getString(R.string.achievements_unlocked_country), button.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** A trip to the country entered that the backend can't take isn't kept as sent, so the next report of it goes out. */
    @Test
    fun aTripTheBackendDidNotTakeIsNotKeptAsTheCurrentCountry() = onMainScreen {
        // The same graph gives both the tracker and the stores read at the end.
        val graph = (activity.application as SkratchApp).appComponent
        // Stopped before any location arrives, so every report of the trip fails.
        net.server.stop()
        graph.provided<LocationTracker>("locationTracker").startLocationAwaiting()
        idleUntil { true }
        LocationServices.getFusedLocationProviderClient(activity).setMockLocation(Location("gps").apply { latitude = 52.5; longitude = 13.4 })
        // Detecting the country is local and needs no backend, so this wait succeeds even with the
        // server down.
        idleUntil { graph.provided<CurrentPlaceManager>("currentPlaceManager").currentPlace.value == "DEU" }
        // Ten rounds of 100 ms of looper time plus 100 ms of real sleep, about one second of each,
        // give the failing request time to run.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } // the trip is tried
        // The !! throws if there is no local user. A null country means the failed trip was not
        // stored as sent.
        assertNull(runBlocking { graph.provided<UserRepository>("userRepository").getUser()!!.currentCountry })
    }
}
