/*
 * Tells DiffUtil how an old and a new list of where-lived rows relate, so the list is updated row
 * by row instead of being redrawn. Country rows are the same row when their place ids match, and
 * equal when their visited states match. Headers always match each other. A header never matches a
 * country. A changed country row carries its new visited state as the payload.
 */
package scenes.settings.wil.diff

import scenes.settings.wil.model.WilCountry
import scenes.settings.wil.model.WilHeader
import scenes.settings.wil.model.WilItem
import app.ui.navigation.ListDiffCallback

// DiffUtil is used when refreshing sections of the recyclerview
class WilDiffCallback(
    oldItems: List<WilItem>,
    newItems: List<WilItem>
) : ListDiffCallback<WilItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            // Checks the id
            oldItem is WilCountry && newItem is WilCountry -> {
                // Identity is the place id alone, so a country whose visited state changed still
                // counts as the same row and is updated in place instead of being removed and
                // inserted again.
                oldItem.alreBex.place.id == newItem.alreBex.place.id
            }
            oldItem is WilHeader && newItem is WilHeader -> {
                true
            }
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            // Checks the data
            oldItem is WilCountry && newItem is WilCountry -> {
                oldItem.alreBex.visitedState == newItem.alreBex.visitedState
            }
            oldItem is WilHeader && newItem is WilHeader -> {
                true
            }
            else -> false
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        return when {
            // Checks the data
            oldItem is WilCountry && newItem is WilCountry -> {
                // DiffUtil only asks for a payload for rows that are the same but have different
                // contents. For example, old A with state X and new A with state Y give the
                // payload Y, which goes with the change notification to the adapter.
                newItem.alreBex.visitedState
            }
            else -> null
        }
    }
}
