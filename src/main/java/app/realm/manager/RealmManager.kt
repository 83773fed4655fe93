package app.realm.manager

import android.app.Application
import app.db.migration.UserRealmMigration
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmManager constructor(
    private val application: Application,
    private val realmMigration: UserRealmMigration
) {

    // Built on first use; every Realm this manager opens shares it (and so one store).
    private val realmConfiguration by lazy {
        Realm.init(application)
        RealmConfiguration.Builder()
            .schemaVersion(2L)
            .migration(realmMigration)
            .build()
    }

    /**
     * opens realm instance
     */
    fun getRealm(): Realm = Realm.getInstance(realmConfiguration)
}
