/*
 * Realm-backed store exposing two cached-media lookups; each call builds a fresh query object and
 * runs it at once.
 */
package app.media.repository

import app.data.repository.RealmRepository
import app.realm.manager.RealmManager

class MediaRealmStore(realmManager: RealmManager) : RealmRepository(realmManager) {

    suspend fun getCachedMedia() = CachedMediaQuery(this)()

    suspend fun cachedByCountry(countryCode: String) = CachedMediaByCountryQuery(this, countryCode)()
}
