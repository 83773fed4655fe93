/*
 * Realm transaction that deletes every object in the Realm it runs on.
 */
package app.realm.manager

import io.realm.Realm

object ClearAllTransaction : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.deleteAll()
    }
}
