/*
 * One country row: display names, optional flag asset and path, country code, memory count,
 * detection flags and a nullable visited state, read by the list adapter.
 */
package app.places.countrylist.model

import world.skratch.app.services.manager.places.model.markable.VisitedState

data class CountryListItem(
    val path: String?,
    val territoryName: String,
    val territoryNormalizedName: String,
    val flagAssetName: String?,
    val countryCode: String,
    val memoryCount: Int,
    val hasDetectedMemory: Boolean,
    val isCurrentCountry: Boolean,
    val visitedState: VisitedState?
) : CountryListElement
