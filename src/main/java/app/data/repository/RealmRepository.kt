package app.data.repository

import app.realm.manager.RealmManager
import io.realm.Realm
import io.realm.RealmModel

abstract class RealmRepository (val realmProvider: RealmManager) {

    open suspend fun useRealm(block: suspend (Realm) -> Unit) {
        // The Realm is closed when the block returns or throws.
        realmProvider.getRealm().use { realm ->
            block(realm)
        }
    }

    fun <T : RealmModel> query(f: (Realm) -> List<T>): List<T> =
        realmProvider.getRealm().use {
            // Copies are detached, so they stay readable after the Realm closes.
            it.copyFromRealm(f(it))
        }
}
