package app.realm.manager

import android.app.Application
import app.db.migration.UserRealmMigration
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmManager constructor(
    private val application: Application,
    private val realmMigration: UserRealmMigration
) {


    /**
     * opens realm instance
     */
    fun openRealm(): Realm {
        // The first call fails until Realm is initialised; the fallback then installs the default
        // configuration.
        return try {
            Realm.getDefaultInstance()
        } catch (e: Exception) {
            Realm.init(application)
            val realmConfiguration = RealmConfiguration.Builder()
                .schemaVersion(2L)
                .migration(realmMigration)
                .build()

            Realm.setDefaultConfiguration(realmConfiguration)
            Realm.getDefaultInstance()
        }
    }
}
