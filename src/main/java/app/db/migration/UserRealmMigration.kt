package app.db.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration

class UserRealmMigration : RealmMigration {
    /**
     * Steps run in version order so one old database can take several steps in one call.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Version 1 adds the region and city lists, theme and map settings to User
        if (oldVersion < 1L && newVersion >= 1L) {
            // Every call is null-safe, so a schema with no User class skips this step.
            schema.get("User")
                ?.b("visitedRegions", String::class.java)
                ?.b("wantVisitRegions", String::class.java)
                ?.b("visitedCities", String::class.java)
                ?.b("wantVisitCities", String::class.java)
                ?.a("themeId", Int::class.java)
                ?.a("mapStyleId", Int::class.java)
                ?.a("landaLor", String::class.java)
                ?.h("landaLor", true)
        }

        // Version 2 adds the territory codes and vaccination status to User
        if (oldVersion < 2L && newVersion >= 2L) {
            // Runs after step 1 when upgrading from version 0, so fields build up in version
            // order.
            schema.get("User")
                ?.a("passportTerritoryCode", String::class.java)
                ?.a("fromTerritoryCode", String::class.java)
                ?.a("vaccinated", Boolean::class.java)
        }

    }
}
