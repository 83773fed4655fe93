/*
 * Stores the chosen theme id on the first stored User inside one Realm write transaction, opened
 * through the repository's useRealm.
 */
package app.services.manager.user.database

import io.realm.Realm
import world.skratch.app.services.database.model.User

class UpdateThemeCoroutine(
    private val repository: UserRepository,
    private val themeId: Int,
) {

    suspend fun invokeSuspend() {
        repository.useRealm { realm ->
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val user = realm.where(User::class.java).findFirst()
                    // The Int is written as given, with no range check; with no stored User
                    // nothing changes.
                    user?.themeId = themeId
                }
            })
        }
    }
}
