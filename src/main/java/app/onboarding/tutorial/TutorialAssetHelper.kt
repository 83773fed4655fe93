/*
 * Loads the tutorial's place data from bundled assets and turns it into city and territory data
 * sources and image markers for the onboarding map. Both data-source builders share one territory
 * list. That list is parsed from a JSON asset on the IO dispatcher the first time it is asked for
 * and then kept in memory. The city source flattens every territory's cities into one map keyed by
 * city id. The marker builder copies a per-territory image into the cache directory and points
 * each marker at that copy.
 */
package app.onboarding.tutorial

import android.app.Application
import app.onboarding.demo.DemoCityMark
import app.onboarding.model.MapMemoryMarkerItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.Territory
import java.io.File

class TutorialAssetHelper(
        private val app: Application,
        private val gson: Gson
) {
    /**
     * Stays null until the asset reads and parses. A read failure leaves it null, so the next call
     * tries again.
     */
    private var territories: List<Territory>? = null

    val primaryCountryCodes = listOf("CAN", "USA", "ARG", "ESP", "NLD", "BEL", "ITA", "CHE", "DEU",
            "CZE", "SVN", "RUS", "TUR", "IND", "MYS", "IDN", "AUS", "DOM", "ZAF", "SWE")

    val secondaryCountryCodes = listOf("BRA", "ISL", "GRC", "EGY", "TZA", "AUT", "ARE", "CHN", "NPL",
            "VNM", "NZL", "MEX", "FRA")

    val tertiaryCountryCodes = listOf("HRV", "GBR", "THA")

    val zoom = 1.3
    val centerLatitude = 46.0
    val centerLongitude = 14.2573655
    val defaultTerritoryId = "FRA"
    val demoCityMarks = listOf(
            DemoCityMark("FRAC13", VisitedState.VISITED),
            DemoCityMark("FRAC27", VisitedState.WANT_VISIT),
            DemoCityMark("FRAC30", VisitedState.VISITED),
            DemoCityMark("FRAC31", VisitedState.WANT_VISIT)
    )

    suspend fun getCityPlacesDataSource(): PlacesDataSource<City> {
        // The linked map keeps asset order. If a city id appears in two territories, the later
        // city replaces the earlier value but keeps the first position.
        val placesMap = linkedMapOf<String, City>()
        // A null territory list or a null cities list adds nothing, so the source can come back
        // empty.
        getTutorialTerritories()?.forEach { territory ->
            territory.cities?.forEach { city ->
                placesMap[city.id] = city
            }
        }
        return PlacesDataSource(placesMap)
    }

    suspend fun getTerritoryPlacesDataSource(): PlacesDataSource<Territory> {
        val placesMap = linkedMapOf<String, Territory>()
        getTutorialTerritories()?.forEach { territory ->
            placesMap[territory.id] = territory
        }
        return PlacesDataSource(placesMap)
    }

    private suspend fun getTutorialTerritories() = withContext(Dispatchers.IO) {
        if (territories == null) {
            var jsonString: String? = null
            try {
                val inputStream = app.assets.open("tutorial/tutorial_places.txt")
                val buffer = ByteArray(inputStream.available())
                inputStream.read(buffer)
                inputStream.close()
                jsonString = String(buffer, Charsets.UTF_8)
            } catch (ex: Exception) {
            }
            // When the read failed, jsonString is still null. Gson returns null for a null string,
            // so this stores null instead of throwing.
            territories = gson.fromJson(jsonString, object : TypeToken<List<Territory>>() {}.type)
        }
        // Returns the cached list, or null when loading failed.
        territories
    }

    /**
     * Runs on the IO dispatcher because building each marker writes a file. Every call rebuilds
     * all eight markers.
     */
    suspend fun getMemoryMarkers(): List<MapMemoryMarkerItem> = withContext(Dispatchers.IO) {
        listOf(
                buildTutorialPlace("ARG", "Argentina", LatLng(-38.42, -63.62)),
                buildTutorialPlace("AUS", "Australia", LatLng(-42.26, 146.84)),
                buildTutorialPlace("ESP", "Spain", LatLng(40.46, -3.75)),
                buildTutorialPlace("IDN", "Indonesia", LatLng(-0.76, 100.72)),
                buildTutorialPlace("IND", "India", LatLng(26.98, 80.56)),
                buildTutorialPlace("SWE", "Sweden", LatLng(60.93, 14.82)),
                buildTutorialPlace("TUR", "Turkey", LatLng(38.96, 35.24)),
                buildTutorialPlace("USA", "United States", LatLng(40.0, -86.29))
        )
    }

    // Copies the territory's tutorial image from the assets into the cache dir
    private fun buildTutorialPlace(
            territoryId: String,
            title: String,
            coordinate: LatLng
    ): MapMemoryMarkerItem {
        // The file name depends only on the territory id. writeBytes overwrites any earlier copy,
        // so repeated calls leave one file per territory.
        val cacheFile = File("${app.cacheDir}/tutorial-$territoryId")
        cacheFile.writeBytes(app.assets.open("tutorial/$territoryId.png").readBytes())
        return MapMemoryMarkerItem(territoryId, title, cacheFile.absolutePath, coordinate)
    }
}
