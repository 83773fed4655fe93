package app.places.loader

import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.places.Region

/** Coroutine to build a copy of the loader's Region-places data source. */
class RegionPlacesDataSourceBuilder(private val loader: PlacesLoader) {

    suspend fun invokeSuspend(): PlacesDataSource<Region> {
        // This is a shallow copy: the map is new, but the Region objects are shared with the
        // loader. Insertion order is kept.
        return PlacesDataSource(LinkedHashMap(loader.regionsSource.places))
    }
}
