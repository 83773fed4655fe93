/*
 * Turns each territory place into a chooser item, drops ids listed in the filter's excluded set,
 * and attaches a calling-code comment and COVID state when the filter asks for them.
 */
package app.di.provider.ui

import app.places.territory.model2.ExtraInfoType
import app.places.territory.model2.TerritoryChooserItem

suspend fun TerritoryChooserViewModel.getTerritories(): List<TerritoryChooserItem> {
    val dataSource = placesLoader.getTerritoryPlacesDataSource()
    return dataSource.places
        .values
        .asSequence()
        .filter { filter?.excludedCountryCodes?.contains(it.id) != true }
        .map {
            // Only CALLING_CODE yields a comment, formed as the calling codes inside "(+...)"; a
            // null filter gives no comment.
            val comment = when (filter?.extraInfoType) {
                ExtraInfoType.CALLING_CODE -> "(+${it.callingCodes})"
                else -> null
            }
            TerritoryChooserItem(it, comment, findCovidState(it.id))
        }
        .toList()
}
