package world.skratch.app.scenes.achievements.view

import android.location.Location
import android.widget.TextView
import app.di.component.idleUntil
import app.di.component.provided
import app.ixralio.ui.MainControllerFragment
import app.location.tracking.LocationTracker
import app.places.onMainScreen
import com.google.android.gms.location.LocationServices
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.SkratchApp

/** A country the device enters is marked visited and the main screen's achievements button shows it unlocked. */
@RunWith(RobolectricTestRunner::class)
class AchievementsButtonTest {
    @Test
    fun enteringGermanyShowsItUnlocked() = onMainScreen {
        (activity.application as SkratchApp).appComponent.provided<LocationTracker>("locationTracker").startLocationAwaiting()
        // Drains pending work once, so tracking has started before the mock location is set.
        idleUntil { true }
        // These coordinates lie inside Germany.
        LocationServices.getFusedLocationProviderClient(activity).setMockLocation(Location("gps").apply { latitude = 52.5; longitude = 13.4 })
        val button = fragment<MainControllerFragment>()!!.binding.achievements
        idleUntil { button.findViewById<TextView>(R.id.tvCountryName).text.toString() == "Germany" && sent().visited.territories == listOf("DEU") }
        // The title must show the unlocked-country string.
        assertEquals(activity.getString(R.string.achievements_unlocked_country), button.findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
