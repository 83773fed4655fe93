// Stand-in for Realm's Kotlin extensions (io.realm.kotlin): where<T>() and deleteFromRealm().
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmStore

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = where(T::class.java)

/** Deletes this stored object; only inside a write transaction, as in Realm. */
fun RealmModel.deleteFromRealm() = checkNotNull(RealmStore.writing.get()) { "Not in a write transaction" }.delete(listOf(this))
