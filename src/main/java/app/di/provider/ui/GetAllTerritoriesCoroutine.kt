/*
 * Builds the chooser list from territory items, then splices in USA state items when the view
 * model supplies them.
 */
package app.di.provider.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TerritoryChooserViewModel.getAllTerritories() = buildList {
    val territoryPlaces = withContext(Dispatchers.IO) { getTerritories() }

    val usaStatesItems = getUsaStates()

    addAll(territoryPlaces)
    if (usaStatesItems != null) {
        // USA states go right after the USA entry
        val insertIndex = territoryPlaces.indexOfFirst { it.place.id == "USA" }
        // If no entry has id USA, indexOfFirst gives -1, so the states are inserted at index 0.
        addAll(insertIndex + 1, usaStatesItems)
    }
}
