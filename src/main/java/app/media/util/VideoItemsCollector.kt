/*
 * Builds the video list from the external video store, following the same steps as the photo
 * collector. It also reads each video's duration and formats it as minutes and seconds. Each row
 * yields a VideoFile holding the path, date taken, country code, memory flag, readiness flag and
 * both duration forms, and a hash set drops repeated values.
 */
package app.media.util

import android.provider.MediaStore
import app.memory.uploader.media.model.VideoFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class VideoItemsCollector(private val mediaFinder: MediaFinder) {

    suspend operator fun invoke() : ArrayList<VideoFile> {

        val itemsSet = HashSet(arrayListOf<VideoFile>())
        val projection = arrayOf(
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.DATE_TAKEN,
            MediaStore.Video.Media.LATITUDE,
            MediaStore.Video.Media.LONGITUDE
        )

        mediaFinder.withCursor(projection, MediaStore.Video.Media.EXTERNAL_CONTENT_URI) { cursor ->
            cursor?.let { nonNullCursor ->
                val path =
                    nonNullCursor.getString(nonNullCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                        ?: return@withCursor
                val duration =
                    nonNullCursor.getString(nonNullCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                val dateTaken =
                    nonNullCursor.getLong(nonNullCursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_TAKEN))

                // A missing or non-numeric duration becomes 0, which formats as 00:00.
                val durationMillis = duration?.toLongOrNull() ?: 0L
                val fixedDurationMinutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis)
                // Seconds are the remainder after whole minutes: 125000 ms gives 2 minutes and 125
                // - 120 = 5 seconds, shown as "02:05".
                val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(durationMillis))
                // Minutes are not capped, so a 75-minute video shows 75:00, and the field widens
                // past two digits beyond 99 minutes.
                val durationFixed = String.format("%02d:%02d", fixedDurationMinutes, seconds)

                val (latitude, longitude) = mediaFinder.readCoordinates(nonNullCursor, path, false)
                val countryCode = mediaFinder.getCountryCode(path, latitude, longitude)
                val memory = withContext(Dispatchers.IO) {
                    MemoryCountryCheck(mediaFinder, path).invoke()
                }
                // As with photos, a zero on either coordinate marks the video as not ready.
                val isReady = latitude != 0.0 && longitude != 0.0


                itemsSet.add(
                    VideoFile(
                        path,
                        dateTaken,
                        countryCode,
                        memory,
                        isReady,
                        durationMillis,
                        durationFixed
                    )
                )
            }
        }
        return ArrayList(itemsSet)
    }
}
