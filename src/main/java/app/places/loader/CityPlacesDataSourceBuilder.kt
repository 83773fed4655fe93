package app.places.loader

import world.skratch.app.services.manager.places.model.datasource.PlacesDataSource
import world.skratch.app.services.manager.places.model.places.City

/** Coroutine to build a copy of the loader's City-places data source. */
class CityPlacesDataSourceBuilder(private val loader: PlacesLoader) {

    suspend fun invokeSuspend(): PlacesDataSource<City> {
        // This is a shallow copy: callers can change the map without touching the loader, but the
        // City objects are shared. Insertion order is kept.
        return PlacesDataSource(LinkedHashMap(loader.citiesSource.places))
    }
}
