/*
 * Sets up a signed-up user for tests and then runs assertions on the app's main screen.
 * onMainScreen runs signup and PIN verification against a fresh TestNetwork server, then launches
 * MainActivity and waits for MainControllerFragment to have a view. It then calls the check block
 * on a MainScreen, which holds the activity, the network and the user's id. Through MainScreen,
 * checks can read back the user from the server with sent() and find fragments nested up to three
 * levels deep. idleFor and RecyclerView.row are polling and lookup helpers that these tests
 * combine with idleUntil.
 */
package app.places

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsManager
import app.covid.user.UserCredentialsManager
import app.db.migration.UserRealmMigration
import app.di.component.idleUntil
import app.files.CacheFileManager
import app.ixralio.ui.MainControllerFragment
import app.network.handler.FileDownloadHandler
import app.network.handler.TestNetwork
import app.realm.manager.RealmManager
import app.services.manager.user.database.UserRepository
import app.ui.navigation.Debouncer
import app.ui.navigation.GlideCacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import world.skratch.app.R
import world.skratch.app.scenes.main.container.ui.MainActivity
import world.skratch.app.services.network.model.UserResultDto

/** A user signed up with a fresh backend stand-in starts the app; [check] runs on its main screen. */
fun onMainScreen(check: MainScreen.() -> Unit) {
    // Each call gets its own network and server, so state never carries over between onMainScreen
    // calls.
    val net = TestNetwork()
    try {
        // Sign-up must finish before the activity is built, so the app starts already logged in;
        // the block's result is the user's id, which MainScreen needs for sent().
        val id = runBlocking {
            val app = net.app
            // The same Debouncer goes to both the repository and the credentials manager.
            val debouncer = Debouncer(CoroutineScope(Dispatchers.Main))
            val manager = UserCredentialsManager(
                UserRepository(CacheFileManager(app), debouncer, RealmManager(app, UserRealmMigration())),
                net.networkHandler, net.tokenRepository, debouncer, app, FileDownloadHandler(net.networkHandler),
                CacheFileManager(app), net.preferences, GlideCacheHelper(app), AnalyticsManager(app, net.permanentPreferences)
            )
            val login = manager.signupEmail("places@example.com")
            // The PIN is read from the server that issued it; the !! throws if the server has no
            // code for that address.
            manager.verifyPin(login, net.server.verificationCode("places@example.com")!!, null)
            // Loads the user's details into the local repository before the activity reads them.
            manager.downloadUserDetails(login.id)
            login.id
        }
        // setup() takes the activity through its start-up lifecycle; use closes the controller
        // whether check returns or throws.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // check reaches views through the fragment's binding, so it must not run until the
            // fragment in fragmentContainerAM has a view.
            idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerAM) as? MainControllerFragment)?.view != null }
            MainScreen(activity, net, id).check()
        }
    } finally {
        // Runs even when signup or check throws, so a failed test never leaves its server running.
        net.server.stop()
    }
}

/**
 * This is the receiver of every check block; id is the signed-up user's id and is used only by
 * sent().
 */
class MainScreen(val activity: MainActivity, val net: TestNetwork, private val id: Long) {
    /** The user as the backend stand-in keeps it. */
    fun sent(): UserResultDto = runBlocking { net.networkHandler.runWithTokenRefreshing { net.networkHandler.api.getUser(id) } }

    /**
     * Must be inline to use the reified type. Searches each top-level fragment, then its children,
     * grandchildren and great-grandchildren in that order, and returns the first of type T;
     * anything deeper is not found and gives null.
     */
    inline fun <reified T> fragment(): T? = activity.supportFragmentManager.fragments.asSequence()
        .flatMap { sequenceOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments.flatMap { g -> listOf(g) + g.childFragmentManager.fragments } } }
        .filterIsInstance<T>().firstOrNull()
}

/** Runs the main looper until [get] gives something. */
fun <T> idleFor(get: () -> T?): T {
    // Holds the last value get returned, so get is not called again after the wait ends.
    var value: T? = null
    // The condition stores each result as it tests it, so the value that ended the wait is the one
    // returned.
    idleUntil { get().also { value = it } != null }
    // Never null here, since idleUntil only returns once the stored result was non-null.
    return value!!
}

/** The shown row of the list that reads [text]. */
fun RecyclerView.row(text: String): View? = (0 until childCount).map(::getChildAt)
    .firstOrNull { ArrayList<View>().also { list -> it.findViewsWithText(list, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
