/*
 * Handles region places: a state change moves ids between the user repository's region visited and
 * want-visit caches, and removal sync does nothing.
 */
package app.places.repository

import app.covid.user.UserPlacesManager
import app.media.repository.MediaRepository
import app.network.handler.NetworkHandler
import world.skratch.app.services.manager.places.model.markable.VisitedState

class IxroBexRepositoryHelper(
    userManager: UserPlacesManager,
    networkHandler: NetworkHandler,
    mediaRepository: MediaRepository
) : BaseMarkPlacesRepositoryHandler(userManager, networkHandler, mediaRepository) {
    override suspend fun saveVisitedStateToDb(
        from: VisitedState?,
        to: VisitedState?,
        ids: List<String>
    ) {
        // Ids are removed from the old state's cache before they are added to the new one. WIL and
        // null fall through to else, so they change nothing locally.
        when (from) {
            VisitedState.VISITED -> userManager.userRepository.updateRegionsVisitedCache(ids, added = false)
            VisitedState.WANT_VISIT -> userManager.userRepository.updateRegionsWantVisitCache(ids, added = false)
            else -> Unit
        }
        when (to) {
            VisitedState.VISITED -> userManager.userRepository.updateRegionsVisitedCache(ids, added = true)
            VisitedState.WANT_VISIT -> userManager.userRepository.updateRegionsWantVisitCache(ids, added = true)
            else -> Unit
        }
    }

    override suspend fun syncRemovedPlace(id: String) {
        // nothing to sync
    }

}
