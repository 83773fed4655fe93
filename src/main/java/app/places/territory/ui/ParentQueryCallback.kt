/*
 * Takes a territory id and opens the territory tutorial screen in the MarkLocationFragment three
 * parent levels above the search fragment.
 */
package app.places.territory.ui

import app.marklocation.MarkLocationFragment
import app.places.countrylist.ui.newTerritoryTutorialFragment

class ParentQueryCallback(private val fragment: TerritorySearchFragment) : (String) -> Unit {

    /**
     * Does nothing if that third ancestor is missing or is not a MarkLocationFragment.
     */
    override fun invoke(territoryId: String) {
        (fragment.parentFragment?.parentFragment?.parentFragment as? MarkLocationFragment)
                ?.showChildFragment(newTerritoryTutorialFragment(territoryId, false), false)
    }
}
