/*
 * Realm-stored record linking a media path to an optional country code.
 */
package world.skratch.app.services.database.model

import io.realm.RealmModel

open class MediaCache(
    var mediaPath: String = "",
    var countryCode: String? = null
) : RealmModel
