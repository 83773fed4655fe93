/*
 * Runs asset loading in two phases and reports progress through a CovidInfoState2 LiveData.
 * loadRequireAssets sets Loading and starts three jobs concurrently: the USA place migration,
 * place loading on the IO dispatcher, and theme downloads. It sets Failed(false) once all three
 * finish. loadGeoJsons then sets up the GeoJSON parser and sets Failed(true) when that completes.
 */
package app.assets.loader

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.covid.state.CovidInfoState2
import app.maptheme.manager.MapThemeManager
import app.migration.usa.UsaPlaceMigration
import app.places.geojson.GeoJsonParser
import app.places.loader.PlacesLoader
import app.places.loader.placesLoadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class AppAssetLoader(
    private val placesLoader: PlacesLoader,
    private val geoJsonParser: GeoJsonParser,
    private val mapThemeManager: MapThemeManager,
    private val usaPlaceMigration: UsaPlaceMigration,
) {
    private val mutableState = MutableLiveData<CovidInfoState2>()
    val state: LiveData<CovidInfoState2> = mutableState

    suspend fun loadRequireAssets() {
        // Assigning value directly calls LiveData.setValue, which must run on the main thread.
        mutableState.value = CovidInfoState2.Loading
        val migration = GlobalScope.async {
            usaPlaceMigration.migrate()
        }
        val loadData = GlobalScope.async {
            withContext(Dispatchers.IO) {
                placesLoadCoroutine(placesLoader)
            }
        }
        val downloadThemes = GlobalScope.async {
            mapThemeManager.downloadThemesIfNeeded()
        }
        // await rethrows a failure from the migration. The join calls below wait for their jobs to
        // end but do not rethrow those jobs' exceptions.
        migration.await()
        loadData.join()
        downloadThemes.join()
        mutableState.value = CovidInfoState2.Failed(false)
    }

    suspend fun loadGeoJsons() {
        GlobalScope.async {
            geoJsonParser.setup()
        }.await()
        mutableState.value = CovidInfoState2.Failed(true)
    }
}
