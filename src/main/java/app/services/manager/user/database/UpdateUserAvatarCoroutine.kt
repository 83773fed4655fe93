/*
 * Copies an optional picked image into the user's avatar file, then writes name, username and that
 * path on the first stored User in one Realm transaction. It returns the path. The copy runs
 * before the transaction, so a failed copy throws before anything is written.
 */
package app.services.manager.user.database

import io.realm.Realm
import java.io.File
import world.skratch.app.services.database.model.User

class UpdateUserAvatarCoroutine(
    private val repository: UserRepository,
    private val sourcePath: String?,
    private val userId: Long,
    private val name: String,
    private val username: String,
) {

    suspend fun invokeSuspend(): String? {
        // Copies the picked image into the user's avatar file and keeps its path
        val result = sourcePath?.let {
            val dist = repository.appFileProvider.avatarFile(userId)
            File(it).copyTo(dist, overwrite = true)
            dist.absolutePath
        }
        repository.useRealm { realm ->
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val user = realm.where(User::class.java).findFirst()
                    user?.name = name
                    user?.username = username
                    // A null sourcePath gives a null result, so the stored avatar is cleared
                    // rather than kept.
                    user?.avatar = result
                }
            })
        }
        return result
    }
}
