// Stand-in for Realm Java's io.realm.RealmConfiguration: the file in the app's files folder, schema version and
// migration. One configuration opens its file once; every Realm got with it shares that store.
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    internal val file: File,
    internal val schemaVersion: Long,
    internal val migration: RealmMigration?
) {
    internal val store by lazy { RealmStore(this) }

    class Builder {
        private var schemaVersion = 0L
        private var migration: RealmMigration? = null

        fun schemaVersion(schemaVersion: Long) = apply { this.schemaVersion = schemaVersion }

        fun migration(migration: RealmMigration) = apply { this.migration = migration }

        fun build() = RealmConfiguration(
            File(checkNotNull(Realm.context) { "Call Realm.init(Context) first" }.filesDir, "default.realm"),
            schemaVersion,
            migration
        )
    }
}
