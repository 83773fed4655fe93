/*
 * Sets landaLor on the first stored User inside a Realm transaction on the IO dispatcher; with no
 * stored user, nothing changes.
 */
package app.services.manager.user.database

import io.realm.kotlin.where
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.database.model.User

suspend fun UserRepository.updateLandaLor(landaLor: String) = withContext(Dispatchers.IO) {
    useRealm {
        it.executeTransaction { realm ->
            realm.where<User>().findFirst()?.landaLor = landaLor
        }
    }
}
