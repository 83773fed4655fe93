package app.memory.uploader.util

import android.net.Uri
import app.memory.uploader.media.model.RecentMediaItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener
import kotlinx.coroutines.MainScope
import java.io.File
import java.io.IOException

class MediaPrepareManager : OnTrimVideoListener {

    var video: RecentMediaItem? = null
    var listener: PrepareListener? = null

    override fun onTrimStarted() {
    }

    override fun cancelAction() {
    }

    /**
     * Video items are reported ready only through this callback; photos are reported from prepare
     * instead.
     */
    override fun getResult(output: Uri?) {
        listener?.onMediaReady(video)
    }

    override fun onError(message: String) {
    }

    fun prepare(mediaItem: RecentMediaItem) {
        video = mediaItem
        listener?.onMediaChanged(mediaItem)
        // Non-photo items are only announced as changed here and wait for the callback above.
        if (mediaItem.isPhoto) {
            // Photos are copied to the app media path, then reported as ready after a short pause.
            MainScope().launch {
                try {
                    withContext(Dispatchers.IO) {
                        // Copies this call's item, so a later prepare call can't change which
                        // item is copied.
                        val source = File(mediaItem.mediaPath)
                        val destination = File(mediaItem.appMediaPath)
                        if (!destination.exists()) {
                            destination.createNewFile()
                        }
                        source.copyTo(destination, overwrite = true)
                    }
                } catch (e: IOException) {
                    // A photo whose file is gone, or that finds no room, is not reported ready.
                    return@launch
                }
                // The pause is fixed at 1500 ms after the copy finishes.
                delay(1500)
                listener?.onMediaReady(mediaItem)
            }
        }
    }
}
