/*
 * Goes from the main screen's avatar into settings and taps Send feedback. It then polls the
 * recorded activity starts until the Instabug SDK asks for InstabugDialogActivity, launches that
 * intent itself, and requires a Report a bug text in the prompt's views.
 */
package world.skratch.app

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ixralio.ui.MainControllerFragment
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.settings.main.SettingsFragment
import com.instabug.library.invocation.invocationdialog.InstabugDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class InstabugFeedbackTest {
    @Test
    fun theSettingsFeedbackRowOpensInstabugsReportPrompt() {
        // Instabug pauses itself on an activity start when external storage has < 50 MB free
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        var started: Intent? = null
        onMainScreen {
            fragment<MainControllerFragment>()!!.binding.avatar.performClick()
            idleFor { fragment<SettingsFragment>()?.takeIf { it.view != null }?.binding?.settingsRecyclerView2?.row("Send feedback") }.performClick()
            // the SDK captures the screen on its own threads before it opens its prompt
            for (i in 0 until 50) {
                shadowOf(Looper.getMainLooper()).idle()
                // Pops each queued start until nextStartedActivity returns null and keeps the
                // first one for InstabugDialogActivity; starts of other activities are consumed
                // along the way.
                started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                    .firstOrNull { it.component?.className == InstabugDialogActivity::class.java.name }
                if (started != null) break
                Thread.sleep(100)
            }
        }

        assertEquals(InstabugDialogActivity::class.java.name, started?.component?.className)
        // Robolectric only records started activities, so the prompt is built from the captured
        // intent.
        val prompt = Robolectric.buildActivity(InstabugDialogActivity::class.java, started).setup().get()
        assertTrue(texts(prompt.window.decorView).contains("Report a bug"))
    }

    /**
     * Collects the text of every TextView under the view, depth first; unlike StartApp.textsOf, it
     * also keeps hidden and blank ones.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
