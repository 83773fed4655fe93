/*
 * Handles territory places and is the only handler here that stores WIL locally. Each state change
 * shifts ids among three territory caches in the user repository, and removing a place passes its
 * id to the user manager's current-territory update.
 */
package app.places.repository

import app.covid.user.UserPlacesManager
import app.media.repository.MediaRepository
import app.network.handler.NetworkHandler
import world.skratch.app.services.manager.places.model.markable.VisitedState

class MarkTerritoriesRepositoryHandler(
    userManager: UserPlacesManager,
    networkHandler: NetworkHandler,
    mediaRepository: MediaRepository
) : BaseMarkPlacesRepositoryHandler(userManager, networkHandler, mediaRepository) {

    override suspend fun saveVisitedStateToDb(
        from: VisitedState?,
        to: VisitedState?,
        ids: List<String>
    ) {
        // The old state is cleared first. For WIL to VISITED, the ids leave the WIL cache and then
        // join the visited cache, while a null from skips removal.
        when (from) {
            VisitedState.VISITED -> userManager.userRepository.updateTerritoriesVisitedCache(
                ids,
                added = false
            )
            VisitedState.WANT_VISIT -> userManager.userRepository.updateTerritoriesWantVisitCache(
                ids,
                added = false
            )
            VisitedState.WIL -> userManager.userRepository.updateTerritoriesWilCache(
                ids,
                added = false
            )
            else -> Unit
        }
        when (to) {
            VisitedState.VISITED -> userManager.userRepository.updateTerritoriesVisitedCache(
                ids,
                added = true
            )
            VisitedState.WANT_VISIT -> userManager.userRepository.updateTerritoriesWantVisitCache(
                ids,
                added = true
            )
            VisitedState.WIL -> userManager.userRepository.updateTerritoriesWilCache(
                ids,
                added = true
            )
            else -> Unit
        }
    }

    override suspend fun syncRemovedPlace(id: String) {
        // This is the only handler here whose removal step does any work.
        userManager.updateCurrentTerritory(id)
    }

}
