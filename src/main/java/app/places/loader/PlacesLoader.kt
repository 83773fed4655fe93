package app.places.loader

import kotlinx.coroutines.withContext
import app.territories.store.TerritoriesRepository
import kotlinx.coroutines.Dispatchers
import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory

/**
 * Class to hold [City], [Territory] and [Region] data loaded from the territories store.
 * Data is kept in [PlacesDataSource] fields.
 */
class PlacesLoader(
    internal val territoriesRepository: TerritoriesRepository,
    internal val placesDownloadHandler: PlacesDownloadHandler
) {

    /** Map to store loaded territories. */
    val territoriesSource: PlacesDataSource<Territory> = PlacesDataSource(LinkedHashMap())

    /** Map to store final regions loaded from all territories. */
    var regionsSource: PlacesDataSource<Region> = PlacesDataSource<Region>(LinkedHashMap())

    /** Map to store final cities loaded from all territories. */
    var citiesSource: PlacesDataSource<City> = PlacesDataSource<City>(LinkedHashMap())

    /**
     * Each call returns a new map, so callers never hold the loader's live map.
     */
    suspend fun getTerritoryPlacesDataSource(): PlacesDataSource<Territory> {
        // Returns a copy of the territories source.
        return withContext(Dispatchers.IO) {
            PlacesDataSource(LinkedHashMap(territoriesSource.places))
        }
    }

    /** A copy of the regions source, so a reload does not empty what a manager holds. */
    suspend fun getRegionPlacesDataSource() = RegionPlacesDataSourceBuilder(this).invokeSuspend()

    suspend fun getCityPlacesDataSource() = CityPlacesDataSourceBuilder(this).invokeSuspend()
}
