/*
 * Card taps call onItemClick; bin taps in MemoryVideoAdapter call onItemLongClick.
 */
package app.memory.videolist

import app.memory.model.MemoryItem

interface ItemClickListener {
    fun onItemClick(item: MemoryItem)
    fun onItemLongClick(item: MemoryItem)
}
