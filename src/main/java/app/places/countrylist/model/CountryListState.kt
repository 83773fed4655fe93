/*
 * States the country list can be in; every case carries the element list to show, and Empty also
 * carries the EmptyState for the permission view.
 */
package app.places.countrylist.model

import app.search.EmptyState

sealed class CountryListState {
    class Loaded(val items: List<CountryListElement>) : CountryListState()
    class SearchResult(val items: List<CountryListElement>) : CountryListState()
    class Empty(val emptyState: EmptyState, val items: List<CountryListElement>) : CountryListState()
    class Filtered(val items: List<CountryListElement >) : CountryListState()
}
