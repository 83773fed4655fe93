/*
 * Emits one RecentMediaItem for the trimmed video into a LiveData block. The item is marked as a
 * loading video and carries the view model's paths, its duration and the id of the place whose
 * name matches the chosen territory.
 */
package app.inject.index

import app.memory.uploader.media.model.RecentMediaItem
import world.skratch.app.services.manager.places.model.places.Territory
import androidx.lifecycle.LiveDataScope

class RecentVideoItemCollector(val viewModel: TrimViewModel) {

    suspend fun invokeSuspend(collector: LiveDataScope<RecentMediaItem>) {
        // With no territory chosen, nothing is emitted.
        val territoryName = viewModel.territory.value ?: return
        val territoryId = viewModel.alreBexManager.placesList.value?.find {
            (it.place as Territory).name == territoryName
        }!!.place.id

        collector.emit(
            RecentMediaItem(
                territoryId,
                viewModel.videoPath,
                viewModel.trimmedVideoPath,
                viewModel.duration,
                isPhoto = false,
                isLoading = true
            )
        )
    }
}
