// Stand-in for Realm Java's io.realm.RealmQuery: equality on fields by name; or() starts an alternative.
package io.realm

import java.lang.reflect.Field

class RealmQuery<E : RealmModel> internal constructor(private val realm: Realm, private val clazz: Class<E>) {
    private val alternatives = mutableListOf(mutableListOf<Pair<Field, Any?>>())

    fun equalTo(fieldName: String, value: String?) = apply {
        alternatives.last() += clazz.getDeclaredField(fieldName).apply { isAccessible = true } to value
    }

    fun or() = apply { alternatives += mutableListOf<Pair<Field, Any?>>() }

    fun findAll() = RealmResults(realm, this)

    /** Results here are ready at once; listeners still hear of later writes. */
    fun findAllAsync() = findAll()

    fun findFirst(): E? = findAll().firstOrNull()

    @Suppress("UNCHECKED_CAST")
    internal fun rows(): List<E> = realm.store.table(clazz).filter { row ->
        alternatives.any { conditions -> conditions.all { (field, value) -> field.get(row) == value } }
    } as List<E>
}
