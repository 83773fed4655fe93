/*
 * Upgrades the stored User schema one version step at a time. Each block runs when the old version
 * is below its target and the new version reaches it, so going from 0 to 2 applies both blocks in
 * order. Every step uses safe calls, so if there is no User class the step is skipped without
 * error.
 */
package app.db.migration

import io.realm.DynamicRealm
import io.realm.RealmMigration

class UserRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        val schema = realm.schema

        // Version 1 adds the region and city lists, theme and map settings to User
        if (oldVersion < 1L && newVersion >= 1L) {
            schema.get("User")
                ?.addRealmListField("visitedRegions", String::class.java)
                ?.addRealmListField("wantVisitRegions", String::class.java)
                ?.addRealmListField("visitedCities", String::class.java)
                ?.addRealmListField("wantVisitCities", String::class.java)
                ?.addField("themeId", Int::class.java)
                ?.addField("mapStyleId", Int::class.java)
                ?.addField("landaLor", String::class.java)
                ?.setRequired("landaLor", true)
        }

        // Version 2 adds the territory codes and vaccination status to User
        if (oldVersion < 2L && newVersion >= 2L) {
            schema.get("User")
                ?.addField("passportTerritoryCode", String::class.java)
                ?.addField("fromTerritoryCode", String::class.java)
                ?.addField("vaccinated", Boolean::class.java)
        }

    }
}
