// Stand-in for Realm Java's io.realm.RealmResults and its change listener: a live list that runs its query
// again after each write, and tells its listeners on the main thread.
package io.realm

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

class RealmResults<E : RealmModel> internal constructor(
    private val realm: Realm,
    private val query: RealmQuery<E>
) : AbstractList<E>() {
    private var rows = emptyList<E>()
    private var version = -1L
    private val listeners = CopyOnWriteArrayList<OrderedRealmCollectionChangeListener<RealmResults<E>>>()

    private fun rows(): List<E> = synchronized(realm.store) {
        if (version != realm.store.version) {
            rows = query.rows()
            version = realm.store.version
        }
        rows
    }

    override val size get() = rows().size

    override fun get(index: Int) = rows()[index]

    val isValid get() = !realm.isClosed

    /**
     * Fixed true; Realm's async results start false.
     */
    val isLoaded get() = true

    fun deleteAllFromRealm() = realm.store.delete(rows())

    fun addChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) {
        if (listeners.isEmpty()) realm.store.observed += this
        listeners += listener
    }

    fun removeChangeListener(listener: OrderedRealmCollectionChangeListener<RealmResults<E>>) {
        listeners -= listener
        if (listeners.isEmpty()) realm.store.observed.removeIf { it === this }
    }

    internal fun notifyListeners() {
        Handler(Looper.getMainLooper()).post {
            // Change set always null; Realm's is null only initially.
            if (isValid) listeners.forEach { it.onChange(this, null) }
        }
    }
}

fun interface OrderedRealmCollectionChangeListener<T> {
    fun onChange(t: T, changeSet: OrderedCollectionChangeSet?)
}

interface OrderedCollectionChangeSet
