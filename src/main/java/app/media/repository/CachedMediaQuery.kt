/*
 * Loads every cached media row without a filter, handing a stateless singleton Realm lookup to the
 * store's query helper, so no lambda is built per call.
 */
package app.media.repository

import io.realm.Realm
import world.skratch.app.services.database.model.MediaCache

internal class CachedMediaQuery(private val store: MediaRealmStore) {

    suspend operator fun invoke(): List<MediaCache> {
        return store.query(AllMediaCacheQuery)
    }

    private object AllMediaCacheQuery : (Realm) -> (List<MediaCache>) {

        override fun invoke(realm: Realm): List<MediaCache> {
            return realm.where(MediaCache::class.java).findAll()
        }
    }

}
