/*
 * Loads region places on the IO dispatcher and keeps only those whose territory is USA, wrapping
 * each as a chooser item with no comment but with its COVID state.
 */
package app.di.provider.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.places.territory.model2.TerritoryChooserItem

suspend fun TerritoryChooserViewModel.getUsaStatesCoroutine(): List<TerritoryChooserItem> {
    val dataSource = withContext(Dispatchers.IO) {
        placesLoader.getRegionPlacesDataSource()
    }
    return dataSource.places
        .values
        .asSequence()
        .filter { it.territoryId == "USA" }
        .map { TerritoryChooserItem(it, null, findCovidState(it.id)) }
        .toList()
}
