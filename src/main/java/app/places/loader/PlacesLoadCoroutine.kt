package app.places.loader

import app.territories.store.TerritoryListTypeToken
import app.territories.store.TerritoryNameComparator
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory

/**
 * Downloads places and loads the stored territories, regions and cities into the loader's data sources.
 * @see PlacesLoader
 */
class PlacesLoadCoroutine(private val loader: PlacesLoader) {

    suspend operator fun invoke() {
        // Clear loader data sources.
        loader.territoriesSource.places.clear()
        // All three sources are cleared before the download, so readers see empty data until
        // loading finishes.
        loader.regionsSource.places.clear()
        loader.citiesSource.places.clear()
        // Download territories from server.
        loader.placesDownloadHandler.downloadPlaces()

        // The token supplies the generic List<Territory> type that gson needs. A missing key or an
        // unparsable result gives an empty list.
        val type = TerritoryListTypeToken().type
        val dataString: String? = loader.territoriesRepository.appPreferences.getString("key_territories")
        // Get json-string from preference database and convert this to a list of Territory using gson.
        @Suppress("UNCHECKED_CAST")
        var data: List<Territory> = (if (dataString != null) loader.territoriesRepository.appPreferences.gson.fromJson<Any?>(dataString, type) else null) as? List<Territory> ?: listOf()
        // The stored list is sorted again, so the order does not depend on how it was written.
        data = data.sortedWith(TerritoryNameComparator())
        // Maps are keyed by id, so a later duplicate replaces the earlier value but keeps the
        // position where that id was first inserted.
        data.forEach { territory: Territory ->
            loader.territoriesSource.places[territory.id] = territory
            // Regions from all territories go into one map, so the same id in two territories
            // keeps only the last one.
            territory.regions.forEach { region: Region ->
                loader.regionsSource.places[region.id] = region
            }
            // As with regions, a duplicate city id across territories keeps only the last one.
            territory.cities.forEach { city: City ->
                loader.citiesSource.places[city.id] = city
            }
        }
    }
}

/** The call form AppAssetLoader loads the places with. */
suspend fun placesLoadCoroutine(loader: PlacesLoader) = PlacesLoadCoroutine(loader)()
