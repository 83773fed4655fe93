/*
 * Adds cities to, or removes them from, the first stored User's visitedCities list in one Realm
 * write transaction, as the add flag chooses.
 */
package app.services.manager.user.database

import io.realm.Realm
import world.skratch.app.services.database.model.User

class UpdateVisitedCitiesCoroutine(
    private val repository: UserRepository,
    private val add: Boolean,
    private val cities: List<String>,
) {

    suspend fun invokeSuspend() {
        repository.useRealm { realm ->
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val user = realm.where(User::class.java).findFirst()
                    if (add) {
                        cities.forEach {
                            // The check stops duplicates: adding [a, b, b] to [a] gives [a, b]. A
                            // null user or list makes this not false, so nothing is added.
                            if (user?.visitedCities?.contains(it) == false) {
                                user.visitedCities?.add(it)
                            }
                        }
                    } else {
                        // Drops every stored entry equal to any given city. An empty list changes
                        // nothing.
                        user?.visitedCities?.removeAll(cities)
                    }
                }
            })
        }
    }
}
