/*
 * Refreshes the uploader's media lists. Without photo permission, it empties both lists and stops.
 * Otherwise, under a loading flag, it loads media if needed and can re-tag one item with a country
 * code and pinned flag. It then rebuilds the filtered list on the IO dispatcher and reloads both
 * views.
 */
package app.inject.memories

import app.memory.uploader.media.model.MediaListState
import app.memory.uploader.media.model.PhotoFile
import app.memory.uploader.media.model.VideoFile
import app.search.EmptyState
import app.uploader.memories.filter.model.MediaType
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun UploaderViewModel.`listMemoriesContinuation`(photoPath: String?, countryCode: String?) {
    // The early return comes before setLoading(true), so a denied permission never turns the
    // loading state on.
    if (!hasPhotoPermission()) {
        val missing = EmptyState.PHOTO_PERMISSION_MISSING
        mediaListState.value = MediaListState.Empty(missing)
        mediaListStateSecondary.value = MediaListState.Empty(missing)
        return
    }

    setLoading(true)

    `loadAllMediaIfNeeded`()

    // The item is re-tagged only when both arguments are given. The copy replaces the original at
    // the same index, keeping list order.
    if (photoPath != null && countryCode != null) {
        val originalPhoto = mediaItems?.firstOrNull { it.path == photoPath }
        val position = mediaItems?.indexOf(originalPhoto)
        // Copy of the item with the new country code, flagged as pinned
        val updatedPhoto = originalPhoto?.let {
            if (it is VideoFile) {
                VideoFile(
                    it.path,
                    it.timestamp,
                    countryCode,
                    true,
                    it.isReady,
                    it.duration,
                    it.formattedDuration
                )
            } else {
                PhotoFile(it.path, it.timestamp, countryCode, true, it.isReady)
            }
        }

        mediaItems?.set(position!!, updatedPhoto!!)
    }

    // Rebuild the filtered list from all media items using the current filter
    withContext(Dispatchers.IO) {
        // Clearing before adding keeps the list from holding stale items. For example, PHOTOS
        // keeps only PhotoFile items, and any filter other than PHOTOS or VIDEOS keeps everything.
        allMediaItems.clear()
        allMediaItems.addAll(mediaItems!!.filter {
            when (mediaFilter) {
                MediaType.PHOTOS -> it is PhotoFile
                MediaType.VIDEOS -> it is VideoFile
                else -> true
            }
        })
    }

    loadAllMediaItems()
    loadCurrentLocationMediaItems()
    setLoading(false)
}
