/*
 * Attaches AppMapFragment to a plain FragmentActivity, then hands a data source holding only
 * France to the MarkPlacesManager of an AlreBexViewModel made by the app's factory. It advances
 * the main looper until the fill colour of the territories_fill layer, read as text, mentions FRA.
 */
package world.skratch.app.scenes.map.appmap.ui

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.marklocation.alrebex.viewmodel.AlreBexViewModel
import com.mapbox.mapboxsdk.style.layers.FillLayer
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.places.Territory

/** The map as the app injects it shows a territory the user marked visited in the territories' fill. */
@RunWith(RobolectricTestRunner::class)
class AppMapFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun installKeyStore() {
            AndroidKeyStoreStandIn.install() // the device's keystore, before the app starts
        }
    }

    @Test
    fun aTerritoryMarkedVisitedReachesTheMapFill() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val map = AppMapFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        val factory = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent.viewModelFactory.get()
        // The view model is created only to reach its markPlacesManager; nothing else of it is
        // used.
        val marks = factory.create(AlreBexViewModel::class.java).markPlacesManager
        val france = Territory("Europe", "FR", "33", emptyList(), emptyList(), "FRA", "France", emptyList(), "FRA", "France", "Country", null, null, null)
        runBlocking {
            // As TestMediaStore.loadPlaces shows, the last four slots are the region and city
            // sources and their display sources, all null here.
            marks.setPlacesDataSource(PlacesDataSource(linkedMapOf("FRA" to france)), MapDisplayDataSource(null, listOf("FRA"), emptyList(), emptyList()), null, null, null, null)
        }
        var fill: String? = null
        // Up to 50 steps of 200 ms of looper clock, 10 seconds in all, rather than real waiting.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            // Each step is null-safe because the map, its style and the layer may be missing until
            // the map has loaded.
            fill = map.binding.mapView.mapboxMap?.style?.getLayerAs<FillLayer>("territories_fill")?.fillColor?.toString()
            if (fill?.contains("FRA") == true) break
        }
        assertTrue("fill: $fill", fill?.contains("FRA") == true)
    }
}
