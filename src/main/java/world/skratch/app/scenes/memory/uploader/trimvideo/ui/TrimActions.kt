package world.skratch.app.scenes.memory.uploader.trimvideo.ui

import android.content.Intent
import android.view.View
import app.files.CacheFileManager
import app.memory.uploader.media.model.RecentMediaItem
import world.skratch.app.scenes.memory.uploader.addlocation.ui.AddLocationActivity

/** The add button: trims now when the video has a country, else asks for one first. */
internal class AddButtonClickListener(private val activity: TrimVideoActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        // With a territory already set, this trims at once and leaves locationPending unchanged.
        if (activity.viewModel.territory.value != null) return activity.startTrimming()
        // Set before the location screen opens, so the result with request code 200 can be tied to
        // this wait.
        activity.locationPending = true
        activity.startActivityForResult(Intent(activity, AddLocationActivity::class.java), 200)
    }
}

/** Hands the trimmed video's memory to the prepare manager, starts the trim (which reports it ready) and closes. */
internal class TrimStateCollector(private val activity: TrimVideoActivity) : (RecentMediaItem) -> Unit {
    /**
     * Child 0 of rootLayout must be a TrimView, or the cast throws. finish() runs right after
     * trim() returns, while the copy still runs.
     */
    override fun invoke(item: RecentMediaItem) {
        activity.mediaPrepareManager.prepare(item)
        (activity.binding.rootLayout.getChildAt(0) as TrimView).trim()
        activity.finish()
    }
}

internal val CacheFileManager.appDirectory get() = getAppDirectory()
