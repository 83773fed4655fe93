package world.skratch.app.services.database.model

import app.realm.proxy.RealmModel

/**
 * Every field has a default, so a no-argument constructor exists; a createdAt of 0 means unset.
 */
open class Memory(
    var memoryPath: String = "",
    var countryCode: String = "",
    var appMemoryPath: String = "",
    var createdAt: Long = 0L
) : RealmModel
