package app.maptheme.manager

import android.os.Looper
import app.analytics.AnalyticsManager
import app.covid.user.UserCredentialsManager
import app.covid.user.UserMapThemeManager
import app.db.migration.UserRealmMigration
import app.files.CacheFileManager
import app.map.pointer.model.MapPointer
import app.network.handler.FileDownloadHandler
import app.network.handler.TestNetwork
import app.onboarding.model.MapScope
import app.powerups.manager.PowerUpsManager
import app.realm.manager.RealmManager
import app.services.manager.mappointer.manager.MapPointerManager
import app.services.manager.maptheme.repository.MapThemeRepository
import app.services.manager.user.database.UserRepository
import app.ui.navigation.Debouncer
import app.ui.navigation.GlideCacheHelper
import com.google.gson.Gson
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.skratch.app.services.network.model.LoginEmailReqDto
import world.skratch.app.services.network.model.VerifyRequestDto

@RunWith(RobolectricTestRunner::class)
class MapThemeManagerTest {
    private val net = TestNetwork()

    @After
    fun stopServer() = net.server.stop()

    @Test
    fun chosenColoursStyleAndPointerScopeAreKeptOnTheUserAndSentToTheBackend() = runBlocking {
        val app = net.app
        val debouncer = Debouncer(CoroutineScope(Dispatchers.Main))
        val users = UserRepository(CacheFileManager(app), debouncer, RealmManager(app, UserRealmMigration()))
        val credentials = UserCredentialsManager(
            users, net.networkHandler, net.tokenRepository, debouncer, app, FileDownloadHandler(net.networkHandler),
            CacheFileManager(app), net.preferences, GlideCacheHelper(app), AnalyticsManager(app, net.permanentPreferences)
        )
        val login = credentials.signupEmail("ann@example.com")
        credentials.verifyPin(login, net.server.verificationCode("ann@example.com")!!, null)
        credentials.downloadUserDetails(login.id)
        val manager = MapThemeManager(
            MapThemeRepository(net.permanentPreferences), net.networkHandler,
            UserMapThemeManager(users, net.networkHandler, net.tokenRepository, debouncer),
            PowerUpsManager(app, Gson(), credentials, debouncer), debouncer
        )
        manager.downloadThemesIfNeeded()
        while (manager.mapColors.value == null || manager.landaLor.value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertEquals(listOf(false, true), manager.getMapColorFeatures().map { it.isLocked })

        manager.selectMapColorId(2)
        manager.selectMapStyleId(2)
        manager.setLandaLor(MapScope.REGIONS)
        assertEquals(MapScope.REGIONS.value, net.networkHandler.runWithTokenRefreshing { net.networkHandler.api.getUser(login.id) }.landaLor)
        MapPointerManager(manager).selectMapPoint(MapPointer("Lima", "Peru", null, LatLng(-12.0, -77.0), 0))

        val kept = users.getUser()!!
        val sent = net.networkHandler.runWithTokenRefreshing { net.networkHandler.api.getUser(login.id) }
        assertEquals(listOf(2, 2, MapScope.WORLD.value), listOf(kept.themeId, kept.mapStyleId, kept.landaLor))
        assertEquals(listOf(2, 2, MapScope.WORLD.value), listOf(sent.themeId, sent.mapStyleId, sent.landaLor))
    }
}
