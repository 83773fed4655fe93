/*
 * Relies on TestMediaStore for the backend, the key store and the device's media store. Files go
 * into the store first, then MemoryViewerActivity opens for FRA, and only then are places loaded
 * and the files saved as memories. Before the header is checked, the test waits for the loaded
 * list and a selection.
 */
package world.skratch.app.scenes.memory.memoryviewer.ui

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.memory.model.MemoryListState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import world.skratch.app.R
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class MemoryViewerActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestMediaStore.startBackend()
        @AfterClass @JvmStatic fun stop() = TestMediaStore.stopBackend()
    }

    /**
     * The media rows live in a companion map that all tests share, so each test empties it
     * afterwards.
     */
    @After fun clear() = TestMediaStore.clear()

    /** Shows France's two memories (not Japan's), deletes one with the delete button, and the count follows. */
    @Test
    fun showsAPlacesMemoriesAndDeletesOne() {
        val photos = listOf("a.jpg", "b.jpg", "c.jpg").map { TestMediaStore.addMedia(it, 0.0, 0.0) }
        val intent = Intent(RuntimeEnvironment.getApplication(), MemoryViewerActivity::class.java).putExtra("key_country_code", "FRA")
        val viewer = Robolectric.buildActivity(MemoryViewerActivity::class.java, intent).setup().get()
        TestMediaStore.loadPlaces()
        runBlocking {
            // i < 2 puts a.jpg and b.jpg in FRA and c.jpg in JPN; the index also fills the last
            // argument as 0, 1 and 2.
            photos.forEachIndexed { i, path -> viewer.viewModel.mediaRepository.saveMemory(path, path, if (i < 2) "FRA" else "JPN", i.toLong()) }
        }
        val shown = { (viewer.viewModel.listState.value as? MemoryListState.Loaded)?.items?.size }
        idleUntil { shown() == 2 && viewer.viewModel.selectedItem != null }
        assertEquals("France", viewer.findViewById<TextView>(R.id.tvLocation).text.toString())
        assertEquals("2 memories", viewer.findViewById<TextView>(R.id.tvCount).text.toString())

        viewer.findViewById<android.view.View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shown() == 1 }
        assertEquals("1 memory", viewer.findViewById<TextView>(R.id.tvCount).text.toString())
    }
}
