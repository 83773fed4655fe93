/*
 * List header row carrying the total count and memory-switcher flags, stored alongside country
 * rows.
 */
package app.places.countrylist.model

data class CountryListHeader(
    val totalCount: Int,
    val memorySwitcherVisible: Boolean,
    var showOnlyMemories: Boolean
) : CountryListElement
