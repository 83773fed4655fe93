/*
 * Realm record whose primary key memoryPath must be unique, holding a country code, an app path
 * and createdAt.
 */
package world.skratch.app.services.database.model

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey

open class Memory(
    @PrimaryKey var memoryPath: String = "",
    var countryCode: String = "",
    var appMemoryPath: String = "",
    var createdAt: Long = 0L
) : RealmModel
