/*
 * Records a change of visited state for a batch of place ids. Subclasses apply the change to local
 * caches, then uploadPlacesToServer asks the user manager to upload each affected list.
 * saveVisitedState runs the local step before the remote one.
 */
package app.places.repository

import app.covid.user.UserPlacesManager
import app.media.repository.MediaRepository
import app.network.handler.NetworkHandler
import world.skratch.app.services.manager.places.model.markable.VisitedState

abstract class BaseMarkPlacesRepositoryHandler(
    val userManager: UserPlacesManager,
    networkHandler: NetworkHandler,
    mediaRepository: MediaRepository
) {
    abstract suspend fun saveVisitedStateToDb(
        from: VisitedState?,
        to: VisitedState?,
        ids: List<String>
    )

    abstract suspend fun syncRemovedPlace(id: String)

    suspend fun saveVisitedState(
        from: VisitedState?,
        to: VisitedState?,
        ids: List<String>
    ) {
        // local
        saveVisitedStateToDb(from, to, ids)

        // remote
        uploadPlacesToServer(from, to)
    }

    suspend fun uploadPlacesToServer(
        from: VisitedState?,
        to: VisitedState?,
    ) {
        // Both the old and the new state are checked, because a list that lost ids needs uploading
        // as much as one that gained them. For example, VISITED to WANT_VISIT triggers two
        // uploads, while from equal to to triggers one.
        if (from == VisitedState.VISITED || to == VisitedState.VISITED) {
            userManager.uploadVisitedTerritories()
        }

        if (from == VisitedState.WANT_VISIT || to == VisitedState.WANT_VISIT) {
            userManager.uploadWantVisitTerritories()
        }

        if (from == VisitedState.WIL || to == VisitedState.WIL) {
            userManager.uploadWilTerritories()
        }
    }
}
