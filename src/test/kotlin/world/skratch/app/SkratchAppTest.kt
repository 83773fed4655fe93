/*
 * Builds MainViewModel from the app component's factory with the key store installed. It records
 * every state the view model emits while it polls the main looper, and requires exactly one:
 * LoggedOut with showPrompt set.
 */
package world.skratch.app

import android.os.Looper
import app.scenes.main.state.MainState
import app.scenes.main.viewmodel.MainViewModel
import keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SkratchAppTest {
    @Test
    fun aNewInstallStartsLoggedOutWithThePrompt() {
        AndroidKeyStoreStandIn.install()
        val app = RuntimeEnvironment.getApplication() as SkratchApp
        val viewModel = app.appComponent.viewModelFactory.get().create(MainViewModel::class.java)
        val states = mutableListOf<MainState>()
        // observeForever needs no lifecycle owner, so no activity is needed.
        viewModel.observableState.observeForever { states += it }
        // the login state comes from the store on an IO thread, then reaches the view model on the main thread
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (states.isNotEmpty()) break
            Thread.sleep(100)
        }
        // singleOrNull gives null for no state and for several, so both cases fail, and the
        // message prints what arrived.
        assertTrue("states: $states", states.singleOrNull().let { it is MainState.LoggedOut && it.showPrompt })
    }
}
