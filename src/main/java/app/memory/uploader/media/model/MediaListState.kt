/*
 * Models the states of a media list: Idle, Loading, Empty with an EmptyState, or Loaded with media
 * files and an optional filter.
 */
package app.memory.uploader.media.model

import app.memory.uploader.filter.model.MemoriesFilter
import app.search.EmptyState

sealed class MediaListState {
    class Loaded(val mediaItems: List<MediaFile>, val filter: MemoriesFilter?) : MediaListState()
    class Empty(val emptyState: EmptyState) : MediaListState()
    object Idle : MediaListState()
    object Loading : MediaListState()
}
