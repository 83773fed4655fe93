/*
 * Copies the name of the place found for a video file's name into the view model's territory
 * LiveData; a missing file name or place leaves it unchanged.
 */
package app.inject.index

import app.memory.uploader.media.model.VideoFile
import world.skratch.app.services.manager.places.model.places.Territory

class SetupTerritoryCollector(
    val viewModel: TrimViewModel,
    val request: VideoFile
) {

    suspend fun invokeSuspend() {
        val name = request.name ?: return
        val alreBex = viewModel.alreBexManager.findMarkablePlace(name)?.place as Territory?
        alreBex?.name?.let {
            viewModel.mutableTerritory.value = it
        }
    }
}
