package app.onboarding.manager

import androidx.lifecycle.Observer
import app.assets.loader.AppAssetLoader
import app.covid.state.CovidInfoState2
import app.media.util.MediaFinder
import app.memory.manager.MemoryManager
import app.places.loader.PlacesLoader
import app.places.manager.MarkPlacesManager
import app.places.manager.AlreBexManager
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.markable.VisitedState

/**
 * This class manages scanning a loaded map and marking countries as visited based
 * on the country codes found in the user's media.
 */
class ScanMapManager(
  private val markPlacesManager: MarkPlacesManager,
  private val placesLoader: PlacesLoader,
  private val mediaFinder: MediaFinder,
  private val alreBexManager: AlreBexManager,
  private val appAssetLoader: AppAssetLoader,
  private val memoryManager: MemoryManager
) {

  var countryCodes: List<String>? = null
  var placesLoaded = false
  var onScanComplete: (() -> Unit)? = null
  /** Where the scan screen points the map. */
  val countryCenterPoint = LatLng(46.0, 14.2573655)

  // Flags the places as loaded and notifies the listener when the asset loader reaches this state.
  private val placesObserver = Observer<CovidInfoState2> {
    // Only the Failed state marks places as loaded and fires onScanComplete; every other state is
    // ignored.
    if (it is CovidInfoState2.Failed) {
      placesLoaded = true
      onScanComplete?.invoke()
    }
  }

  init {
    // The observer is registered in init and is never removed in this class.
    appAssetLoader.state.observeForever(placesObserver)
  }

  /**
   * Loads the map with custom territory places.
   */
  suspend fun loadMap() {
    val territoryDataSource = placesLoader.getTerritoryPlacesDataSource()
    // When no scan has run, an empty list is passed in place of null codes.
    markPlacesManager.setup(territoryDataSource, MapDisplayDataSource(null, countryCodes.orEmpty(), emptyList(), emptyList()))
  }

  /**
   * Marks every scanned country as visited unless it already is.
   */
  suspend fun markCountries(codes: List<String>? = countryCodes) {
    withContext(Dispatchers.IO) {
      codes?.forEach { countryCode ->
        val countryPlace = alreBexManager.getMarkPlace(countryCode)
        // A country with no place found, or one not yet visited, is updated; one already visited
        // is skipped.
        if (countryPlace?.visitedState?.isVisited() != true) {
          alreBexManager.updateVisitedState(
            listOf(countryCode),
            countryPlace?.visitedState,
            VisitedState.VISITED
          )
        }
      }
    }
  }

  /**
   * Marks countries and clears the cached list of country codes.
   */
  suspend fun markCountriesAndClearCache() {
    // The list is taken and cleared first, so a publish that starts meanwhile marks nothing. The
    // marking runs to its end even when the debounced publish calling it is cancelled by the next:
    // a country marked locally but not saved would be skipped by any later marking.
    val codes = countryCodes
    countryCodes = null
    withContext(NonCancellable) { markCountries(codes) }
  }

  /**
   * Removes any currently loaded map data and clears the markers.
   */
  suspend fun resetMap() {
    markPlacesManager.setup(PlacesDataSource(linkedMapOf()), MapDisplayDataSource(null, emptyList(), emptyList(), emptyList()))
    memoryManager.mutableMarkers.postValue(emptyList())
  }

  /**
   * Collects the distinct country codes of all media, marks those countries
   * and returns how many were found.
   */
  suspend fun scanMap(): Int {
    // The codes come from the names of media items. Items with a null name are dropped and repeats
    // collapse, so three photos named the same count once.
    countryCodes = withContext(Dispatchers.IO) {
      mediaFinder.findAllMedia()
        .filter { it.name != null }
        .mapNotNull { it.name }
        .distinct()
    }
    markCountries()
    // This returns 0 only if countryCodes was cleared while the marking was running.
    return countryCodes?.size ?: 0
  }
}
