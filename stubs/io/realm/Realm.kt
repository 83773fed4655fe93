// Stand-in for Realm Java's io.realm.Realm (the native engine does not run here). Each Realm is a handle on the
// store of its configuration (RealmStore); the objects it finds are the stored ones, so writes to them inside
// a transaction are kept.
package io.realm

import android.content.Context
import java.io.Closeable

class Realm internal constructor(internal val store: RealmStore) : Closeable {
    var isClosed = false
        private set

    fun interface Transaction {
        fun execute(realm: Realm)
    }

    /** Runs the block under the store's lock, saves the store and then notifies the results listeners. */
    fun executeTransaction(transaction: Transaction) = store.write { transaction.execute(this) }

    fun <E : RealmModel> where(clazz: Class<E>) = RealmQuery(this, clazz)

    /** Inserts a copy of the object, or updates the stored object with the same primary key. */
    fun <E : RealmModel> copyToRealmOrUpdate(realmObject: E): E = store.upsert(realmObject)

    fun insert(objects: Collection<RealmModel>) = objects.forEach { store.table(it.javaClass) += store.copy(it) }

    /** Detached copies, readable after this Realm closes. */
    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>): List<E> = realmObjects.map(store::copy)

    fun deleteAll() = store.tables.values.forEach { it.clear() }

    override fun close() {
        isClosed = true
    }

    companion object {
        internal var context: Context? = null

        @JvmStatic
        fun init(context: Context) {
            this.context = context.applicationContext
        }

        @JvmStatic
        fun getInstance(configuration: RealmConfiguration) = Realm(configuration.store)
    }
}
