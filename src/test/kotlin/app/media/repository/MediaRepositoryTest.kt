package app.media.repository

import android.os.Looper
import app.analytics.AnalyticsManager
import app.db.migration.UserRealmMigration
import app.di.factory.CacheModule
import app.di.factory.KeyPairGeneratorFactory
import app.di.factory.KeyStoreFactory
import app.di.factory.KeyStoreManagerFactory
import app.di.factory.SharedEncryptionProvider
import app.di.factory.WindowModule
import app.realm.manager.RealmManager
import app.storage.PermanentPreferences
import com.google.gson.Gson
import javax.inject.Provider
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()
    private val analytics = run {
        // Installed inside the initializer so it is in place before the key store factories below
        // run.
        AndroidKeyStoreStandIn.install()
        val window = WindowModule()
        val encryption = KeyStoreManagerFactory(window, p(app), p(KeyStoreFactory(window).get()), p(KeyPairGeneratorFactory(window).get())).get()
        AnalyticsManager(app, SharedEncryptionProvider(CacheModule(), p(app), p(Gson()), p(encryption)).get() as PermanentPreferences)
    }

    /**
     * Wraps a value in a Provider cast to whatever T the call site expects; the cast is unchecked,
     * so a wrong type shows up only where the value is used.
     */
    private fun <T> p(value: Any?) = Provider { @Suppress("UNCHECKED_CAST") (value as T) }

    // A new RealmManager opens the store file again, as after a restart of the app.
    private fun newRepository() = MediaRepository(analytics, RealmManager(app, UserRealmMigration()))

    @Test
    fun aSavedMemoryReachesTheListenerAndSurvivesANewStore() {
        val repository = newRepository()
        val counts = mutableListOf<Int>()
        // Records the size of every list the live data emits, starting with its current value.
        repository.memories.observeForever { counts += it.size }
        runBlocking { repository.saveMemory("/dcim/a.mp4", "/files/a.mp4", "JPN", 1L) }
        // Runs queued main-thread work so the update from the save reaches the observer before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()
        // 0 from the empty store, then 1 after the save.
        assertEquals(listOf(0, 1), counts)

        // single() fails if more than one JPN memory is stored.
        val memory = runBlocking { newRepository().getMemoriesByCountryCode("JPN") }.single()
        assertEquals("/files/a.mp4", memory.appMemoryPath)
    }
}
