/*
 * Callbacks the country list adapter raises for row taps, add-memory taps and the memories toggle.
 */
package countrylist.view

import world.skratch.app.scenes.places.countrylist.model.CountryListItem

interface TerritoryActionListener {

    fun onItemClick(item: CountryListItem)

    fun onMemoriesToggled(showOnlyMemories: Boolean)

    fun onAddMemoryClick(item: CountryListItem)

}
