/*
 * Posted runnable that submits a Loaded state's items to the fragment's adapter; it requires a
 * Loaded state.
 */
package app.places.countrylist.ui

import app.places.countrylist.model.CountryListState

class ShowItemsRunnable(
    private val fragment: CountryListFragment,
    private val state: CountryListState
) :
    Runnable {
    override fun run() {
        fragment.countryAdapter.submitList((state as CountryListState.Loaded).items);
    }
}
