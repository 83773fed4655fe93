package app.services.manager.user.database

import io.realm.Realm
import io.realm.RealmQuery
import world.skratch.app.services.database.model.User

class UpdateShareMapCoroutine(
    private val repository: UserRepository,
    private val shareMapPublic: Boolean,
) {

    suspend fun invokeSuspend() {
        repository.useRealm { realm ->
            realm.x(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    realm.a()
                    val user = RealmQuery(realm, User::class.java).d()
                    // When no User row exists the safe call skips the write; the flag is otherwise
                    // always overwritten, false included.
                    user?.shareMapPublic = shareMapPublic
                }
            })
        }
    }
}
