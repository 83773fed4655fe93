/*
 * Builds the uploader's full media list, newest first. When a country name is set, it finds the
 * place with that name and keeps only items whose name equals that place's id. With no country
 * name set, every item passes.
 */
package app.inject.memories

import app.memory.uploader.media.model.MediaFile
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.Territory

class AllMediaItemsLoader constructor(
    private val viewModel: UploaderViewModel
) {
    suspend fun getAllMediaItems(): List<MediaFile> {
        // findLast picks the last place with a matching name, so duplicates resolve to the later
        // entry.
        val countryId = viewModel.placesManager.markablePlaces.value?.findLast {
            it.place.name == viewModel.countryName
        }?.place?.id
        return viewModel.allMediaItems
            .asSequence()
            .filter {
                if (viewModel.countryName == null) {
                    true
                } else {
                    // A country name that matches no place keeps only items whose name is null.
                    if (countryId == null) {
                        it.name == null
                    } else {
                        it.name == countryId
                    }
                }
            }
            .sortedWith { a, b ->
                compareValues(b.timestamp, a.timestamp)
            }
            .toList()
    }
}
