/*
 * Tests the memory uploader from picking a photo to storing it as a memory. Each test adds photos
 * with coordinates to TestMediaStore, opens the uploader and waits for the media list to load. It
 * then opens a preview for each row, which must name France, and taps its add button. Results are
 * read from the view model's recentMedia and from the repository's memories for FRA. The media
 * backend runs once per class, and the added media are cleared after every test.
 */
package world.skratch.app.scenes.memory.uploader.listmemories.ui

import androidx.recyclerview.widget.RecyclerView
import app.memory.uploader.media.model.MediaListState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import java.io.File
import java.time.Duration
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import app.uploader.memories.ui.AllMemoriesFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore.Companion.idleUntil
import world.skratch.app.scenes.memory.uploader.photopreview.ui.PhotoPreviewActivity

/**
 * No class comment was shown, so none is assumed.
 */
@RunWith(RobolectricTestRunner::class)
class UploaderContainerActivityTest {

    /**
     * Starting and stopping the backend are class-level steps, so all tests share one backend.
     */
    companion object {
        /**
         * Runs once, before the first test in the class.
         */
        @BeforeClass @JvmStatic fun start() = TestMediaStore.startBackend()
        /**
         * Runs once, after the last test in the class.
         */
        @AfterClass @JvmStatic fun stop() = TestMediaStore.stopBackend()
    }

    /**
     * Clears media after each test, so the next test starts with an empty store.
     */
    @After fun clear() = TestMediaStore.clear()

    /** Opens the uploader, picks two photos taken in France and adds each as a memory of France. */
    @Test
    fun addsPickedPhotosAsMemoriesOfTheirCountry() {
        // addMedia returns the photo's path, which is compared later with memoryPath.
        val paris = TestMediaStore.addMedia("paris.jpg", 48.8566, 2.3522)
        TestMediaStore.addMedia("lyon.jpg", 45.764, 4.8357)
        // Gives both the activity and its list fragment, which openPreview needs.
        val (uploader, fragment) = TestMediaStore.openUploader()
        // Waits until both photos are in the loaded list.
        idleUntil { (uploader.viewModel.mediaListState.value as? MediaListState.Loaded)?.mediaItems?.size == 2 }

        // Loop index 0 opens adapter position 1 and waits on recentMedia entry 0, so each add
        // finishes before the next photo is opened.
        repeat(2) { index ->
            val preview = openPreview(uploader, fragment, index + 1)
            // Adds the photo shown in the preview.
            preview.findViewById<android.view.View>(R.id.addButton).performClick()
            // The photos are added one after the other: the next preview opens only after this
            // entry stops loading.
            idleUntil { uploader.viewModel.recentMedia.value?.getOrNull(index)?.isLoading == false }
        }

        // Both Lyon and Paris have to be stored under FRA.
        val memories = runBlocking { uploader.viewModel.mediaRepository.getMemoriesByCountryCode("FRA") }
        assertEquals(2, memories.size)
        // At least one stored memory must point at the Paris file.
        assertEquals(true, memories.any { it.memoryPath == paris })
    }

    /** Two photos added one right after the other, before the first is copied, are each saved as a memory. */
    @Test
    fun photosAddedInQuickSuccessionAreEachSaved() {
        // Both paths are kept, so the final check can name each file.
        val paris = TestMediaStore.addMedia("paris.jpg", 48.8566, 2.3522)
        val lyon = TestMediaStore.addMedia("lyon.jpg", 45.764, 4.8357)
        val (uploader, fragment) = TestMediaStore.openUploader()
        idleUntil { (uploader.viewModel.mediaListState.value as? MediaListState.Loaded)?.mediaItems?.size == 2 }
        // Both previews are opened before either add, so the two adds can follow each other with
        // no wait between them.
        val previews = (1..2).map { position -> openPreview(uploader, fragment, position) }
        // Two clicks in a row, before the first copy can finish.
        previews.forEach { it.findViewById<android.view.View>(R.id.addButton).performClick() }
        // Waits for two entries that have both finished loading.
        idleUntil { uploader.viewModel.recentMedia.value?.size == 2 && uploader.viewModel.recentMedia.value!!.none { it.isLoading } }

        val memories = runBlocking { uploader.viewModel.mediaRepository.getMemoriesByCountryCode("FRA") }
        // Compared as sets, so the order in which memories are saved does not matter.
        assertEquals(setOf(paris, lyon), memories.map { it.memoryPath }.toSet())
    }

    /** A photo whose file is gone by the time it is added is not copied, and the app goes on. */
    @Test
    fun aPhotoWhoseFileIsGoneDoesNotStopTheApp() {
        // The last exception that reached the handler.
        var uncaught: Throwable? = null
        // Later handlers replace this one; it stays in place until it is reset below.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught = e } // as on a device, where it ends the app
        val paris = TestMediaStore.addMedia("paris.jpg", 48.8566, 2.3522)
        val (uploader, fragment) = TestMediaStore.openUploader()
        idleUntil { (uploader.viewModel.mediaListState.value as? MediaListState.Loaded)?.mediaItems?.size == 1 }
        // The preview is opened while the file still exists.
        val preview = openPreview(uploader, fragment, 1)
        // Deleted after the preview has named the place but before the add.
        File(paris).delete()
        preview.findViewById<android.view.View>(R.id.addButton).performClick()
        // The entry still appears even though its file is gone.
        idleUntil { uploader.viewModel.recentMedia.value?.size == 1 }
        // About one second of looper time and one of real time, so the copy can be tried and fail.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } // the copy is tried
        // Reset so later tests use the default handler again.
        Thread.setDefaultUncaughtExceptionHandler(null)
        // Passes only if nothing reached the handler.
        assertNull(uncaught)
    }

    /** Taps the uploader list's row at [position] and waits until its photo preview names France. */
    private fun openPreview(uploader: UploaderContainerActivity, fragment: AllMemoriesFragment, position: Int): PhotoPreviewActivity {
        // Taken from the fragment's view, so the fragment must have been created already.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.videosRecyclerView)
        // Without a measure and layout the list has no view holders, and the lookup on the next
        // line would return null and fail the !!.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Taps the row's item view, as a user would.
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Returns the preview only once its view model names France, so the add that follows is
        // for a located photo.
        return TestMediaStore.next(uploader, PhotoPreviewActivity::class.java).get().also { preview ->
            idleUntil { preview.viewModel.locationName.value == "France" } }
    }
}
