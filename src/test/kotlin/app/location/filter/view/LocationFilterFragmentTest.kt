/*
 * Seeds a media store with two photos and a video, opens the uploader, and then narrows its media
 * list twice. First it taps a media item and picks Germany in the location sheet that opens; then
 * it picks a row in the media-type sheet. The shown lambda reads the view model's loaded items,
 * and each step waits on their count. The backend starts once for the class, and the store is
 * emptied after each test.
 */
package app.location.filter.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.memory.uploader.media.model.MediaListState
import app.memory.uploader.media.model.VideoFile
import app.uploader.memories.filter.ui.MediaTypePickerSheet
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore.Companion.idleUntil

@RunWith(RobolectricTestRunner::class)
class LocationFilterFragmentTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestMediaStore.startBackend()
        @AfterClass @JvmStatic fun stop() = TestMediaStore.stopBackend()
    }

    /**
     * Emptying the store after each test keeps media added by one test out of the next.
     */
    @After fun clear() = TestMediaStore.clear()

    /** Filters the uploader's media by location (Germany, from the filter sheet), then by media type (videos). */
    @Test
    fun filtersMediaByLocationAndType() {
        TestMediaStore.addMedia("paris.jpg", 48.8566, 2.3522)
        TestMediaStore.addMedia("berlin.jpg", 52.52, 13.405)
        // Paris maps to France and both Berlin items to Germany, so the location sheet lists two
        // rows below.
        TestMediaStore.addMedia("berlin.mp4", 52.52, 13.405, video = true)
        val (uploader, fragment) = TestMediaStore.openUploader()
        // Re-read on every call; any state other than Loaded counts as an empty list.
        val shown = { (uploader.viewModel.mediaListState.value as? MediaListState.Loaded)?.mediaItems.orEmpty() }
        idleUntil { shown().size == 3 }

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.videosRecyclerView)
        // The list is measured and laid out by hand at 1080 by 1920 so that
        // findViewHolderForAdapterPosition has holders to return.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping the first item opens the location filter as a child of the uploader fragment.
        idleUntil { fragment.childFragmentManager.fragments.any { it is LocationFilterFragment } }
        val sheet = fragment.childFragmentManager.fragments.filterIsInstance<LocationFilterFragment>().single()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { rows.adapter!!.itemCount == 2 }
        // The sheet's rows are laid out by hand for the same reason as the media list.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        (0 until 2).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<android.widget.TextView>(R.id.tvTerritoryName).text == "Germany" }.performClick()
        // Germany keeps the Berlin photo and the Berlin video: 2 of 3 items.
        idleUntil { shown().size == 2 }

        fragment.requireView().findViewById<android.view.View>(R.id.imgFilterMediaType).performClick()
        idleUntil { uploader.supportFragmentManager.fragments.any { it is MediaTypePickerSheet } }
        val types = uploader.supportFragmentManager.fragments.filterIsInstance<MediaTypePickerSheet>().single()
        (types.requireView().findViewById<ViewGroup>(R.id.mediaTypeRows)).getChildAt(2).performClick()
        // Of the two Berlin items only the mp4 remains, so the single item must be a VideoFile.
        idleUntil { shown().size == 1 }
        assertEquals(true, shown().single() is VideoFile)
    }
}
