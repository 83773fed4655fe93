package app.di.component

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.covid.user.UserCredentialsManager
import app.places.geojson.GeoJsonParser
import app.places.loader.PlacesLoader
import app.places.manager.MarkPlacesManager
import backend.BackendServer
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import world.skratch.app.scenes.main.container.ui.MainActivity
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource

/** A member of the app's graph as the component provides it to the app (the component keeps them private). */
@Suppress("UNCHECKED_CAST")
fun <T> AppComponent.provided(name: String): T =
    AppComponent::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this).let { (it as Provider<*>).get() as T }

/** Runs the main looper until [done] holds (the app's work also runs on IO threads). */
fun idleUntil(done: () -> Boolean) {
    // At most 100 rounds of 100 ms looper time plus 50 ms of real sleep, about 5 s of wall time
    // before failing.
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        // The real sleep lets IO threads progress; idling the looper alone does not wait for them.
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}

/** Every fragment under this manager, children included. */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/** The newest fragment of type [T] anywhere in the activity that has a view. */
inline fun <reified T : Fragment> MainActivity.shown() =
    supportFragmentManager.all().filterIsInstance<T>().lastOrNull()?.takeIf { it.view != null }

/** Signs [email] up against [server] as the app does, waits for the country shapes and hands the places to the
 *  mark manager as the main screen does; returns the user's id. */
fun AppComponent.signUpWithPlaces(server: BackendServer, email: String): Long = runBlocking {
    val credentials = provided<UserCredentialsManager>("userCredentialsManager")
    val login = credentials.signupEmail(email)
    // The !! fails the sign-up if the backend holds no code for this email.
    credentials.verifyPin(login, server.verificationCode(email)!!, null)
    credentials.downloadUserDetails(login.id)
    val loader = provided<PlacesLoader>("placesLoader")
    // Waits for all three shapes before the place sources are read.
    idleUntil { provided<GeoJsonParser>("geoJsonParser").geoModels?.size == 3 }
    // Empty display data fills every display slot; only the place sources matter here.
    val none = MapDisplayDataSource(null, emptyList(), emptyList(), emptyList())
    provided<MarkPlacesManager>("markPlacesManager").setPlacesDataSource(
        loader.getTerritoryPlacesDataSource(), none, loader.getRegionPlacesDataSource(), none, loader.getCityPlacesDataSource(), none)
    login.id
}
