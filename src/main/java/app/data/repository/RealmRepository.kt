package app.data.repository

import app.realm.manager.RealmManager
import io.realm.Realm
import io.realm.RealmModel

abstract class RealmRepository (private val realmManager: RealmManager) {

    open suspend fun useRealm(block: suspend (Realm) -> Unit) {
        // The Realm is closed when the block returns or throws.
        realmManager.openRealm().use { realm ->
            block(realm)
        }
    }

    fun <T : RealmModel> queryResults(f: (Realm) -> List<T>?): List<T>? =
        realmManager.openRealm().use {
            // Copies are detached, so they stay readable after the Realm closes; null passes
            // through.
            f(it)?.let { t ->
                it.copyFromRealm(t)
            }
        }
}
