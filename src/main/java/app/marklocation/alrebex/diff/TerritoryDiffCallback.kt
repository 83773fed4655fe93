/*
 * Compares two lists of AlreBexItem for a list differ: rows match by territoryId and are unchanged
 * when visitedState is equal.
 */
package app.marklocation.alrebex.diff

import app.ixrobex.model.AlreBexItem
import app.ui.navigation.ListDiffCallback

class TerritoryDiffCallback(
    oldItems: List<AlreBexItem>,
    newItems: List<AlreBexItem>
) : ListDiffCallback<AlreBexItem>(
    oldItems,
    newItems
) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].territoryId == newItems[newItemPosition].territoryId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Only visitedState is compared, so a name or flag change on a matched row is not
        // reported.
        return oldItems[oldItemPosition].visitedState == newItems[newItemPosition].visitedState
    }

    /**
     * The payload is the new visitedState.
     */
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return newItems[newItemPosition].visitedState
    }
}
