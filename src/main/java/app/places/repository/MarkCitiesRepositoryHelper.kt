/*
 * Handles city places: a state change updates the visited and want-visit caches held directly on
 * the user manager, and removed places need no extra sync.
 */
package app.places.repository

import app.covid.user.UserPlacesManager
import app.media.repository.MediaRepository
import app.network.handler.NetworkHandler
import world.skratch.app.services.manager.places.model.markable.VisitedState

class MarkCitiesRepositoryHelper(
    userManager: UserPlacesManager,
    networkHandler: NetworkHandler,
    mediaRepository: MediaRepository
) : BaseMarkPlacesRepositoryHandler(userManager, networkHandler, mediaRepository) {
    override suspend fun saveVisitedStateToDb(
        from: VisitedState?,
        to: VisitedState?,
        ids: List<String>
    ) {
        when (from) {
            VisitedState.VISITED -> userManager.updateVisitedCache(ids, added = false)
            VisitedState.WANT_VISIT -> userManager.updateWantVisitCache(ids, added = false)
            else -> Unit
        }
        // Only VISITED and WANT_VISIT have caches here. For example, a change from VISITED to null
        // just drops the ids from the visited cache.
        when (to) {
            VisitedState.VISITED -> userManager.updateVisitedCache(ids, added = true)
            VisitedState.WANT_VISIT -> userManager.updateWantVisitCache(ids, added = true)
            else -> Unit
        }
    }

    override suspend fun syncRemovedPlace(id: String) {
        // nothing to sync
    }

}
