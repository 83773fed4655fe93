package app.services.manager.user.database

import app.realm.proxy.y_2
import io.realm.RealmQuery
import world.skratch.app.services.database.model.User

suspend fun UserRepository.updateWantVisitCities(
  add: Boolean,
  cityCodes: List<String>
) = useRealm {
  it.x(y_2.a { realm ->
    realm.a()
    val user = RealmQuery(realm, User::class.java).d()
    if (add) {
      cityCodes.forEach { cityCode ->
        if (user?.wantVisitCities?.contains(cityCode) == false) {
          user.wantVisitCities?.add(cityCode)
        }
      }
    } else {
      // A null user or list leaves nothing to remove.
      user?.wantVisitCities?.removeAll(cityCodes)
    }
  })
}
