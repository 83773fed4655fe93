/*
 * The companion holds what every test shares: a map of rows per content URI, which outlives each
 * test until clear runs, and one BackendServer whose URL has to be set before the Application
 * starts. The provider only reads and appends to that map. The helpers build app state around it
 * and wait on the main looper through idleUntil.
 */
package world.skratch.app.scenes.memory.uploader.listmemories.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import app.uploader.memories.ui.AllMemoriesFragment
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import app.di.component.provided
import app.network.api.API_URL_PROPERTY
import app.places.geojson.GeoJsonParser
import app.places.loader.PlacesLoader
import app.places.manager.AlreBexManager
import app.places.manager.MarkPlacesManager
import kotlinx.coroutines.runBlocking
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import backend.BackendServer
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The device's media store in tests: rows that a test inserts, one table per media URI. */
class TestMediaStore : ContentProvider() {
    override fun onCreate() = true
    /**
     * Returns every row of the URI whatever the selection, arguments or sort order, projected onto
     * the requested columns with null for missing ones; projection must not be null.
     */
    override fun query(uri: Uri, projection: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
        MatrixCursor(projection).apply { rows[uri].orEmpty().forEach { row -> addRow(projection!!.map { row[it] }) } }
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Appends one row per insert and hands back the table URI itself, so no row gets its own
        // URI.
        rows.getOrPut(uri) { mutableListOf() } += values!!.keySet().associateWith { values.get(it) }
        return uri
    }
    override fun getType(uri: Uri): String? = null
    /**
     * delete and update change nothing and report 0 rows.
     */
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0

    companion object {
        private val rows = mutableMapOf<Uri, MutableList<Map<String, Any?>>>()
        private val server = BackendServer()

        /** Before the app starts: the device's keystore and the backend stand-in that the app loads places from. */
        fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        fun stopBackend() = server.stop()

        /** Adds a photo or video file taken at a place to the device's media store. */
        fun addMedia(name: String, latitude: Double, longitude: Double, video: Boolean = false): String {
            // An empty map means no insert since the start or since clear(), so the provider is
            // registered at that point, and again after each clear.
            if (rows.isEmpty()) Robolectric.setupContentProvider(TestMediaStore::class.java, MediaStore.AUTHORITY)
            // The file holds its own name, so its path, which is returned and stored in DATA,
            // points at a real non-empty file.
            val file = File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeText(name) }
            val uri = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            RuntimeEnvironment.getApplication().contentResolver.insert(uri, ContentValues().apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns.DATE_TAKEN, file.lastModified())
                put(MediaStore.MediaColumns.DURATION, 3000L)
                put(MediaStore.Images.Media.LATITUDE, latitude)
                put(MediaStore.Images.Media.LONGITUDE, longitude)
            })
            return file.path
        }

        fun clear() = rows.clear()

        /** Runs the main looper until [done] holds (work on IO threads finishes meanwhile). */
        fun idleUntil(done: () -> Boolean) {
            // 20 seconds of real time; each round advances the looper 100 ms and sleeps 20 ms, so
            // about 166 rounds at most.
            val end = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                Thread.sleep(20)
            }
            // A last check after the loop, so a timeout throws IllegalStateException.
            check(done()) { "timed out" }
        }

        /** Once the app's start has loaded the places' shapes, hands the places to the managers as the main screen does. */
        fun loadPlaces() {
            val graph = (RuntimeEnvironment.getApplication() as SkratchApp).appComponent
            idleUntil { graph.provided<GeoJsonParser>("geoJsonParser").geoModels != null }
            val loader = graph.provided<PlacesLoader>("placesLoader")
            val none = MapDisplayDataSource(null, emptyList(), emptyList(), emptyList())
            // Territory, region and city data sources from the loader, each followed by the same
            // empty display source.
            runBlocking { graph.provided<MarkPlacesManager>("markPlacesManager")
                .setPlacesDataSource(loader.getTerritoryPlacesDataSource(), none, loader.getRegionPlacesDataSource(), none, loader.getCityPlacesDataSource(), none) }
            // A null placesList counts as empty.
            idleUntil { graph.provided<AlreBexManager>("alreBexManager").placesList.value.orEmpty().isNotEmpty() }
        }

        /** Opens the uploader with its storage and location permissions granted, once places and their shapes have loaded. */
        fun openUploader(): Pair<UploaderContainerActivity, AllMemoriesFragment> {
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
            // The shadow grant makes permission checks pass; the fragment's result callback is
            // still called by hand below.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)
            loadPlaces()
            val uploader = Robolectric.buildActivity(UploaderContainerActivity::class.java).setup().get()
            val fragments = { uploader.supportFragmentManager.fragments.filterIsInstance<AllMemoriesFragment>() }
            idleUntil { fragments().isNotEmpty() }
            // Reports both permissions as granted for request code 1; single() fails unless
            // exactly one AllMemoriesFragment is present.
            fragments().single().onRequestPermissionsResult(1, permissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
            return uploader to fragments().single()
        }

        /**
         * nextStartedActivity pops the next recorded start of from, so each call consumes one
         * intent; the set-up controller is returned.
         */
        fun <A : Activity> next(from: Activity, type: Class<A>) =
            Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup()
    }
}
