/*
 * Adds or removes city codes in the stored user's want-visit list within one Realm transaction;
 * codes already present are skipped on add, and nothing changes when no user exists.
 */
package app.services.manager.user.database

import world.skratch.app.services.database.model.User

suspend fun UserRepository.updateWantVisitCities(
  add: Boolean,
  cityCodes: List<String>
) = useRealm {
  it.executeTransaction { realm ->
    val user = realm.where(User::class.java).findFirst()
    if (add) {
      cityCodes.forEach { cityCode ->
        if (user?.wantVisitCities?.contains(cityCode) == false) {
          user.wantVisitCities?.add(cityCode)
        }
      }
    } else {
      user?.wantVisitCities?.removeAll(cityCodes)
    }
  }
}
