/*
 * Compares chooser lists for a list diff, where two rows are the same item when their places share
 * an id.
 */
package world.skratch.app.scenes.places.territorychooser.diff

import app.places.territory.model2.TerritoryChooserItem
import app.ui.navigation.ListDiffCallback

class TerritoryDiffCallback(
    oldItems: List<TerritoryChooserItem>,
    newItems: List<TerritoryChooserItem>
) : ListDiffCallback<TerritoryChooserItem>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.place.id == newItem.place.id
    }

    // Items with the same place are always treated as unchanged
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An item kept across lists is never reported as changed, even if its comment or COVID
        // state differs.
        return true
    }
}
