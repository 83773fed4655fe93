package app.memory.viewer.diff

import app.memory.model.MemoryItem
import app.ui.navigation.ListDiffCallback

class MemoryDiffCallback(
    oldItems: List<MemoryItem>,
    newItems: List<MemoryItem>
) : ListDiffCallback<MemoryItem>(oldItems, newItems) {
    /**
     * Identity compares playingState, and content compares path, as written here.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].playingState == newItems[newItemPosition].playingState

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].path == newItems[newItemPosition].path
}
