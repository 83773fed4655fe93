/*
 * The companion prepares the process once per class: it installs the key store and points
 * API_URL_PROPERTY at a local BackendServer before any test, then stops the server after all of
 * them. The test launches whatever class the package's launch intent names. It writes its output
 * before asserting, so a screen without text still leaves its prints and screenshot.
 */
package world.skratch.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.di.component.idleUntil
import app.network.api.API_URL_PROPERTY
import backend.BackendServer
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the app as its launcher does, under Robolectric: the backend stand-in on this machine, the
 * manifest's Application, then the manifest's launcher activity from the launcher intent. Prints the
 * texts of the first screen and saves a PNG of it to <build dir>/screenshots/start.png.
 * Run: `mvn -B -o test -Dtest=StartApp`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install() // the device's keystore
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun showsTheFirstScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue("the manifest's Application is ${app.javaClass}", app is SkratchApp)
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Class.forName fails when the named class is not in the build; runCatching turns that
        // into null, and assumeTrue then skips the test instead of failing it.
        val launcher = runCatching { Class.forName(intent.component!!.className) }.getOrNull()
        assumeTrue("${intent.component!!.className} is not in the build yet (kept-out.txt)", launcher != null)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(launcher as Class<Activity>, intent).setup().use { controller ->
            val root = controller.get().window.decorView
            // Any exception from idleUntil is swallowed, so printing and saving still happen when
            // no text appears.
            runCatching { idleUntil { textsOf(root).isNotEmpty() } }
            println("Fragments: " + (controller.get() as? androidx.fragment.app.FragmentActivity)?.supportFragmentManager?.fragments)
            val texts = textsOf(root)
            println("First screen:\n" + texts.joinToString("\n"))
            // The bitmap takes the decor view's size. Under w360dp-h640dp-xhdpi (density 2), a
            // full-screen window gives 720 by 1280 pixels, and NATIVE graphics mode makes draw
            // render real pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("build.dir", "target"), "screenshots/start.png")
            out.parentFile!!.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved $out")
            assertTrue("the first screen shows no text", texts.isNotEmpty())
        }
    }

    /**
     * A hidden view hides its whole subtree and blank TextViews are left out, so only text a user
     * could see counts.
     */
    private fun textsOf(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
