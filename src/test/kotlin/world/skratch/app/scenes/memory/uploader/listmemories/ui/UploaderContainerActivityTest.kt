package world.skratch.app.scenes.memory.uploader.listmemories.ui

import androidx.recyclerview.widget.RecyclerView
import app.memory.uploader.media.model.MediaListState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore.Companion.idleUntil
import world.skratch.app.scenes.memory.uploader.photopreview.ui.PhotoPreviewActivity

@RunWith(RobolectricTestRunner::class)
class UploaderContainerActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestMediaStore.startBackend()
        @AfterClass @JvmStatic fun stop() = TestMediaStore.stopBackend()
    }

    @After fun clear() = TestMediaStore.clear()

    /** Opens the uploader, picks two photos taken in France and adds each as a memory of France. */
    @Test
    fun addsPickedPhotosAsMemoriesOfTheirCountry() {
        val paris = TestMediaStore.addMedia("paris.jpg", 48.8566, 2.3522)
        TestMediaStore.addMedia("lyon.jpg", 45.764, 4.8357)
        val (uploader, fragment) = TestMediaStore.openUploader()
        // Both media rows must be loaded before items are picked.
        idleUntil { (uploader.viewModel.mediaListState.value as? MediaListState.Loaded)?.mediaItems?.size == 2 }

        repeat(2) { index ->
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.videosRecyclerView)
            // Measuring and laying out the list creates the view holders, which stay null
            // otherwise.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // The picked items are taken from adapter positions 1 and 2.
            list.findViewHolderForAdapterPosition(index + 1)!!.itemView.performClick()
            val preview = TestMediaStore.next(uploader, PhotoPreviewActivity::class.java).get()
            // The photo is added only once its location resolves to France.
            idleUntil { preview.viewModel.locationName.value == "France" }
            preview.findViewById<android.view.View>(R.id.addButton).performClick()
            // The next photo is picked only after this one has finished saving.
            idleUntil { uploader.viewModel.recentMedia.value?.getOrNull(index)?.isLoading == false }
        }

        // Both photos must be stored under FRA, and one of them by its Paris path.
        val memories = runBlocking { uploader.viewModel.mediaRepository.getMemoriesByCountryCode("FRA") }
        assertEquals(2, memories.size)
        assertEquals(true, memories.any { it.memoryPath == paris })
    }
}
