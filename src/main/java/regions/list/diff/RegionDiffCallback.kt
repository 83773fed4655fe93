/*
 * Tells DiffUtil how region lists differ. Rows match by place id, count as unchanged only while
 * visitedState is equal, and carry the new visitedState as the change payload.
 */
package regions.list.diff

import app.ui.navigation.ListDiffCallback
import world.skratch.app.services.manager.places.model.markable.MarkRegion

class RegionDiffCallback(
        oldItems: List<MarkRegion>,
        newItems: List<MarkRegion>
) : ListDiffCallback<MarkRegion>(oldItems, newItems) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].place.id == newItems[newItemPosition].place.id

    /**
     * A change to the name alone is not seen as a change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems[oldItemPosition].visitedState == newItems[newItemPosition].visitedState

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return newItems[newItemPosition].visitedState
    }
}
