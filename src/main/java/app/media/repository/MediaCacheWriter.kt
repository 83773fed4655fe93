/*
 * Saves a list of media files as MediaCache rows, one row per file, copying each file's path and
 * name.
 */
package app.media.repository

import app.memory.uploader.media.model.MediaFile
import world.skratch.app.services.database.model.MediaCache

internal class MediaCacheWriter(
    private val store: MediaRealmStore,
    private val mediaCaches: List<MediaFile>
) {

    suspend fun write() {
        store.useRealm { realm ->
            realm.executeTransaction { transactionRealm ->
                val mediaCache = mediaCaches.map { mediaFile ->
                    MediaCache(mediaPath = mediaFile.path, countryCode = mediaFile.name)
                }
                // Inserting inside executeTransaction means a failure cancels the whole batch
                // instead of leaving some rows written.
                transactionRealm.insert(mediaCache)

            }
        }
    }

}
