/*
 * Updates the first stored User's passport territory, from-territory and vaccination flag in one
 * Realm write transaction, leaving a field untouched when its argument is null.
 */
package app.services.manager.user.database

import io.realm.Realm
import world.skratch.app.services.database.model.User

class UpdateUserDetailsCoroutine(
    private val repository: UserRepository,
    private val passportTerritoryCode: String?,
    private val fromTerritoryCode: String?,
    private val vaccinated: Boolean?,
) {

    suspend fun invokeSuspend() {
        repository.useRealm { realm ->
            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    val user = realm.where(User::class.java).findFirst()
                    // Only the values that were given are written
                    if (passportTerritoryCode != null) user?.passportTerritoryCode = passportTerritoryCode
                    if (fromTerritoryCode != null) user?.fromTerritoryCode = fromTerritoryCode
                    // Because vaccinated is a nullable Boolean, null keeps the stored value while
                    // false is written, so a caller cannot reset the field to null here.
                    if (vaccinated != null) user?.vaccinated = vaccinated
                }
            })
        }
    }
}
