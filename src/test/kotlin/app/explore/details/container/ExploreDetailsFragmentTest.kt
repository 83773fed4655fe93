package app.explore.details.container

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.analytics.AnalyticsManager
import app.covid.user.UserCredentialsManager
import app.db.migration.UserRealmMigration
import app.files.CacheFileManager
import app.ixralio.ui.MainControllerFragment
import app.network.handler.FileDownloadHandler
import app.places.countrylist.ui.showTerritoryInfoPanel
import app.network.handler.TestNetwork
import app.realm.manager.RealmManager
import app.services.manager.user.database.UserRepository
import app.ui.navigation.Debouncer
import app.ui.navigation.GlideCacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import territory.infopanel.TerritoryInfoPanelFragment
import world.skratch.app.R
import world.skratch.app.scenes.main.container.ui.MainActivity

/** A logged-in user opens France's info panel (as the country list does) and its explore sheet from there. */
@RunWith(RobolectricTestRunner::class)
class ExploreDetailsFragmentTest {
    private val net = TestNetwork()

    @After
    fun stopServer() = net.server.stop()

    private fun idle(done: () -> Boolean) {
        for (i in 0 until 60) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200))
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun theInfoPanelsExploreButtonOpensTheSheetWithTheCapital() {
        runBlocking {
            val debouncer = Debouncer(CoroutineScope(Dispatchers.Main))
            val manager = UserCredentialsManager(
                UserRepository(CacheFileManager(net.app), debouncer, RealmManager(net.app, UserRealmMigration())),
                net.networkHandler, net.tokenRepository, debouncer, net.app, FileDownloadHandler(net.networkHandler),
                CacheFileManager(net.app), net.preferences, GlideCacheHelper(net.app), AnalyticsManager(net.app, net.permanentPreferences)
            )
            val login = manager.signupEmail("explore@example.com")
            manager.verifyPin(login, net.server.verificationCode("explore@example.com")!!, null)
            manager.downloadUserDetails(login.id)
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fragments = activity.supportFragmentManager
            var main: MainControllerFragment? = null
            idle { main = fragments.findFragmentById(R.id.fragmentContainerAM) as? MainControllerFragment; main?.view != null }
            activity.showTerritoryInfoPanel("FRA")
            var panel: TerritoryInfoPanelFragment? = null
            idle { panel = fragments.fragments.filterIsInstance<TerritoryInfoPanelFragment>().firstOrNull(); panel?.view != null }
            panel!!.binding.buttonExplore.performClick()
            var sheet: ExploreDetailsFragment? = null
            idle { sheet = fragments.fragments.filterIsInstance<ExploreDetailsFragment>().firstOrNull(); sheet?.view?.texts()?.contains("Paris") == true }
            assertEquals("France", sheet!!.binding.tvTerritoryName.text.toString())
            assertTrue(sheet!!.pagerAdapter.count >= 3)
        }
    }
}
