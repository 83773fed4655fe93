/*
 * Applies the current search text to the cached list, returning null until territories are loaded
 * and every item when the text is null or empty.
 */
package app.di.provider.ui

import app.places.territory.model2.TerritoryChooserItem
import world.skratch.app.services.manager.places.model.places.isNameContains

fun TerritoryChooserViewModel.getFilteredTerritories(): List<TerritoryChooserItem>? {
    return loadedTerritories
        ?.asSequence()
        ?.filter { searchText.isNullOrEmpty() || it.place.isNameContains(searchText) }
        ?.toList()
}
