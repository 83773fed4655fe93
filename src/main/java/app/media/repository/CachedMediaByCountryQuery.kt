/*
 * Loads all cached media rows whose countryCode equals the given code by passing a Realm filter to
 * the store's query helper.
 */
package app.media.repository

import world.skratch.app.services.database.model.MediaCache

internal class CachedMediaByCountryQuery(
    private val store: MediaRealmStore,
    private val countryCode: String
) {

    suspend operator fun invoke(): List<MediaCache> {
        return store.query { realm ->
            realm.where(MediaCache::class.java)
                .equalTo("countryCode", countryCode)
                .findAll()
        }
    }
}
