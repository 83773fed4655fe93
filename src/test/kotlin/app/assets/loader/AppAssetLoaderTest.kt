/*
 * Checks what the app loads at start: the sorted territory, region and city sources, the country
 * shapes, and the country that a location resolves to. The server lives in the companion. It is
 * started once before the class, with its URL set before any test runs, and stopped after the
 * class.
 */
package app.assets.loader

import android.location.Location
import app.di.component.idleUntil
import app.di.component.provided
import app.location.tracking.LocationTracker
import app.network.api.API_URL_PROPERTY
import app.places.geojson.GeoJsonParser
import app.places.loader.PlacesLoader
import app.places.manager.CurrentPlaceManager
import backend.BackendServer
import com.google.android.gms.location.LocationServices
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import world.skratch.app.SkratchApp

@RunWith(RobolectricTestRunner::class)
class AppAssetLoaderTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun theStartLoadsTheSortedTerritoriesAndShapesAndTheCountryOfALocation() {
        val app = RuntimeEnvironment.getApplication() as SkratchApp
        val loader = app.appComponent.provided<PlacesLoader>("placesLoader")
        val parser = app.appComponent.provided<GeoJsonParser>("geoJsonParser")
        // The sources are read only after the parser holds three shape models, the same count that
        // signUpWithPlaces waits for.
        idleUntil { parser.geoModels?.size == 3 }
        // Territories come out ordered by name, while the region and city keys below are expected
        // in the order listed.
        assertEquals(listOf("France", "Germany", "Japan", "United States"), loader.territoriesSource.places.values.map { it.name })
        assertEquals(listOf("DE-BY", "USA-CA", "USA-NY"), loader.regionsSource.places.keys.toList())
        assertEquals(listOf("FRA-PAR", "DEU-BER", "USA-WAS"), loader.citiesSource.places.keys.toList())

        val places = app.appComponent.provided<CurrentPlaceManager>("currentPlaceManager")
        app.appComponent.provided<LocationTracker>("locationTracker").startLocationAwaiting()
        // Runs one looper step after tracking starts and before the mock location is set.
        idleUntil { true }
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(Location("gps").apply { latitude = 52.5; longitude = 13.4 })
        // 52.5 N, 13.4 E lies in Germany, so the current place should become DEU.
        idleUntil { places.currentPlace.value == "DEU" }
    }
}
