/*
 * Compares two map pointer lists for a diff, matching old and new items by their title.
 */
package app.services.manager.mappointer.list

import app.map.diff.ListDiffCallback
import app.map.pointer.model.MapPointer

class MapPointerDiffCallback(
    oldList: List<MapPointer>,
    newList: List<MapPointer>
) : ListDiffCallback<MapPointer>(oldList, newList) {

    override fun keyOf(item: MapPointer): String {
        return item.title
    }

    override fun areContentsSame(oldItem: MapPointer, newItem: MapPointer): Boolean {
        // Any old and new item paired by title counts as unchanged.
        return true
    }
}
