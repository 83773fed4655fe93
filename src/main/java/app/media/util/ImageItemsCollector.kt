/*
 * Builds the photo list from the external image store. For each row it reads the path, date taken
 * and coordinates, then adds a country code, a memory flag and a readiness flag. Rows are
 * collected in a hash set, so PhotoFile values the set treats as equal appear only once in the
 * returned list.
 */
package app.media.util

import android.provider.MediaStore
import app.memory.uploader.media.model.PhotoFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageItemsCollector(private val mediaFinder: MediaFinder) {

    suspend operator fun invoke() : ArrayList<PhotoFile> {

        val itemsSet = HashSet(arrayListOf<PhotoFile>())
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.LATITUDE,
            MediaStore.Images.Media.LONGITUDE
        )

        // A row whose DATA path is null is skipped by returning from the row callback, not from
        // invoke.
        mediaFinder.withCursor(projection, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { cursor ->
            cursor?.let { nonNullCursor ->
                var mediaPath =
                    nonNullCursor.getString(nonNullCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        ?: return@withCursor
                val dateTaken =
                    nonNullCursor.getLong(nonNullCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_TAKEN))
                val (Latitude, Longitude) = mediaFinder.readCoordinates(nonNullCursor, mediaPath,true)
                val countryCode = mediaFinder.getCountryCode(mediaPath, Latitude, Longitude)
                val memory = withContext(Dispatchers.IO) {
                    MemoryCountryCheck(mediaFinder, mediaPath).invoke()
                }
                // A photo is ready only when both coordinates are non-zero, so (0.0, 0.0) or a
                // single zero axis gives false.
                val isReady = Latitude != 0.0 && Longitude != 0.0

                itemsSet.add(
                    PhotoFile(
                        mediaPath,
                        dateTaken,
                        countryCode,
                        memory,
                        isReady
                    )
                )
            }
        }
        return ArrayList(itemsSet)
    }
}
