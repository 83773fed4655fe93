/*
 * Diffs territory rows by territoryId alone. Rows with matching ids always count as unchanged, so
 * moves, inserts and removals are dispatched, but content changes never rebind a row.
 */
package app.places.diff

import app.places.territory.model.Territory2
import app.ui.navigation.ListDiffCallback

class SimpleItemDiffCallback(
    oldItems: List<Territory2>,
    newItems: List<Territory2>
) : ListDiffCallback<Territory2>(oldItems, newItems) {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = true

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].territoryId == newItems[newItemPosition].territoryId

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? = null
}
