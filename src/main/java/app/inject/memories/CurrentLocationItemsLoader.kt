/*
 * Builds the media list for the current location, newest first. It keeps items whose name equals
 * the current territory's place id, then narrows them by the selected media type.
 */
package app.inject.memories

import app.memory.uploader.media.model.MediaFile
import app.memory.uploader.media.model.PhotoFile
import app.memory.uploader.media.model.VideoFile
import app.uploader.memories.filter.model.MediaType

class CurrentLocationItemsLoader constructor(
    private val viewModel: UploaderViewModel
) {
    suspend fun getCurrentLocationMediaItems(): List<MediaFile> {
        // The !! throws if currentLocationMediaItems is still null, so it must be filled before
        // this is called.
        return viewModel.currentLocationMediaItems!!
            .asSequence()
            .filter {
                // With no current territory, every item is dropped and the result is empty.
                viewModel.currentTerritory?.let { currentTerritory ->
                    it.name == currentTerritory.place?.id
                } ?: false
            }
            .filter {
                when (viewModel.mediaType) {
                    MediaType.PHOTOS -> it is PhotoFile
                    MediaType.VIDEOS -> it is VideoFile
                    else -> true
                }
            }
            .sortedWith { a, b ->
                compareValues(b.timestamp, a.timestamp)
            }
            .toList()
    }
}
