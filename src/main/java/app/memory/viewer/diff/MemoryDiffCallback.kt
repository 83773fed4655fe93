package app.memory.viewer.diff

import app.memory.model.MemoryItem
import app.ui.navigation.ListDiffCallback

class MemoryDiffCallback(
    oldItems: List<MemoryItem>,
    newItems: List<MemoryItem>
) : ListDiffCallback<MemoryItem>(oldItems, newItems) {
    /**
     * Identity is the path; content is the whole item, its playing state included.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].path == newItems[newItemPosition].path

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
