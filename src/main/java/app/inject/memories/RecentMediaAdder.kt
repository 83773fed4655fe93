/*
 * Appends one recent item to the view model's recent-media list and publishes it again; a null
 * item changes nothing.
 */
package app.inject.memories

import app.memory.uploader.media.model.RecentMediaItem

class RecentMediaAdder constructor(
    private val viewModel: UploaderViewModel,
    private val mediaItem: RecentMediaItem?
) {
    suspend fun addRecentMedia() {
        mediaItem?.let {
            // run { this } returns the existing list itself, so the item is added to it in place.
            val list = viewModel.recentMedia.value?.run{ this } ?: ArrayList()
            list.add(mediaItem)
            viewModel.mutableRecentMedia.value = list
        }
    }
}
