/*
 * Diff callback for the country list, where two rows count as the same only when both are of the
 * same element kind. Items and headers must be equal to match, any two placeholders match, and
 * rows of different kinds never match.
 */
package app.ui.territory.diff

import app.ui.navigation.ListDiffCallback
import app.places.countrylist.model.CountryListElement
import app.places.countrylist.model.CountryListHeader
import app.places.countrylist.model.CountryListItem
import app.places.countrylist.model.CountryListPlaceholder

class TerritoryDiffCallback(
    oldItems: List<CountryListElement>,
    newItems: List<CountryListElement>
) : ListDiffCallback<CountryListElement>(oldItems, newItems) {

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldItems[oldPosition]
        val newItem = newItems[newPosition]

        return when {
            oldItem is CountryListItem && newItem is CountryListItem -> oldItem == newItem
            oldItem is CountryListHeader && newItem is CountryListHeader -> oldItem == newItem
            oldItem is CountryListPlaceholder && newItem is CountryListPlaceholder -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldItems[oldPosition]
        val newItem = newItems[newPosition]

        return when {
            oldItem is CountryListItem && newItem is CountryListItem -> {
                // Only the country code and the visited state decide whether a matched item row is
                // rebound, and any other differences are ignored.
                oldItem.countryCode == newItem.countryCode && oldItem.visitedState == newItem.visitedState
            }
            oldItem is CountryListPlaceholder && newItem is CountryListPlaceholder -> true
            // Headers have already matched by full equality in areItemsTheSame, so no further
            // check is needed here.
            oldItem is CountryListHeader && newItem is CountryListHeader -> true
            else -> false
        }
    }
}
