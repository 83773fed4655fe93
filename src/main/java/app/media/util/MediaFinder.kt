package app.media.util

import android.app.Application
import android.database.Cursor
import android.media.ExifInterface
import android.net.Uri
import android.provider.MediaStore
import app.media.repository.MediaCacheWriter
import app.media.repository.MediaRealmStore
import app.media.repository.MediaRepository
import app.memory.uploader.media.model.MediaFile
import app.places.geojson.GeoJsonParser
import app.ui.navigation.EmptyMarker
import world.skratch.app.services.database.model.MediaCache
import world.skratch.app.services.database.model.Memory

/**
 * Finds the device's photos and videos in the media store, each with the country it was taken in (from
 * the media-country cache, a saved memory, or its coordinates) and whether it is a memory already.
 */
class MediaFinder(
    val context: Application,
    val geoJsonParser: GeoJsonParser,
    private val mediaCacheRepository: MediaRealmStore,
    private val mediaRepository: MediaRepository,
    private val dateFormatter: EmptyMarker
) {
    var mediaCaches: List<MediaCache>? = null
    var memories: List<Memory>? = null

    suspend fun findAllMedia(): List<MediaFile> {
        // Both lists are loaded first: the collectors are given this finder and may read them.
        mediaCaches = mediaCacheRepository.getCachedMedia()
        memories = mediaRepository.getAllMemories()
        // Images come first, then videos.
        val media = ImageItemsCollector(this)() + VideoItemsCollector(this)()
        // A set of cached paths, so checking each file is a lookup.
        val cached = mediaCaches.orEmpty().map { it.mediaPath }.toSet()
        // Only named media that are not cached yet are written.
        MediaCacheWriter(mediaCacheRepository, media.filter { it.name != null && it.path !in cached }).write()
        return media
    }

    suspend fun withCursor(projection: Array<String>, uri: Uri, block: suspend (Cursor?) -> Unit) =
        CursorQuery(this, uri, projection, block)()

    suspend fun getCountryCode(mediaPath: String, latitude: Double?, longitude: Double?) =
        CountryCodeLookup(this, mediaPath, latitude, longitude)()

    /** The media store's coordinates of the item, else (photos) its EXIF GPS tags; 0.0 where none. */
    fun readCoordinates(cursor: Cursor, path: String, isImage: Boolean): Pair<Double, Double> {
        val latitude = cursor.getColumnIndex(MediaStore.Images.Media.LATITUDE)
        val longitude = cursor.getColumnIndex(MediaStore.Images.Media.LONGITUDE)
        // A missing column gives index -1. A latitude of exactly 0.0 counts as none and falls
        // through to EXIF.
        if (latitude >= 0 && longitude >= 0 && cursor.getDouble(latitude) != 0.0) {
            return cursor.getDouble(latitude) to cursor.getDouble(longitude)
        }
        // Only photos read EXIF. A false result or an exception leaves both values at 0.0. For
        // example, EXIF 48.85, 2.35 gives (48.85, 2.35).
        val latLong = FloatArray(2).takeIf { isImage && runCatching { ExifInterface(path).getLatLong(it) }.getOrDefault(false) }
        return (latLong?.get(0)?.toDouble() ?: 0.0) to (latLong?.get(1)?.toDouble() ?: 0.0)
    }
}
