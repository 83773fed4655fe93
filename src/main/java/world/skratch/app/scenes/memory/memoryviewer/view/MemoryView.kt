/*
 * Shows one memory, either a video in videoView or a photo in imageView, and reports progress and
 * playback state to listeners. setMediaPath chooses the source and zeroes progress. Playback is
 * driven from outside by setting startTime and playingState, then calling trackProgress(true).
 * While tracking, a Handler polls every TRACKING_FREQUENCY ms and turns position over duration
 * into a 0..MAX_PROGRESS value for progressListener. Every playingState assignment, repeated ones
 * included, is forwarded to playStateListener.
 */
package world.skratch.app.scenes.memory.memoryviewer.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import app.memory.model.PlaybackState
import app.ui.base.BaseLayoutView
import app.ui.view.pathIsPhoto
import app.ui.view.showGone
import app.ui.view.loadImage
import kotlinx.android.synthetic.main.view_memory.view.*
import world.skratch.app.R

class MemoryView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    var isVideoSource: Boolean = true
    private var progress: Int = 0
    var startTime = 0L

    var progressListener: ((Int) -> Unit)? = null
    var playStateListener: ((PlaybackState) -> Unit)? = null

    private val progressHandler = Handler()
    var playingState: PlaybackState = PlaybackState.IDLE
        set(value) {
            field = value
            playStateListener?.invoke(value)
        }

    override fun getLayoutRes() = R.layout.view_memory

    /**
     * For photos, position is the wall-clock time since startTime, so startTime must be set before
     * tracking begins.
     */
    private fun getCurrentPosition(): Float {
        return if (isVideoSource) {
            videoView.currentPosition.toFloat()
        } else {
            (System.currentTimeMillis() - startTime).toFloat()
        }
    }

    /**
     * Photos use a fixed duration, so their progress depends only on elapsed time.
     */
    private fun getDuration(): Long {
        return if (isVideoSource) {
            videoView.duration.toLong()
        } else {
            PHOTO_DURATION
        }
    }

    private fun setProgress(progress: Int) {
        this.progress = progress
        progressListener?.invoke(progress)
    }

    fun setMediaPath(path: String) {
        setProgress(0)

        isVideoSource = !path.pathIsPhoto()
        if (isVideoSource) {
            videoView.setVideoPath(path)
            videoView.seekTo(1)
            // Completion goes through the playingState setter, so playStateListener hears
            // COMPLETED.
            videoView.setOnCompletionListener { playingState = PlaybackState.COMPLETED }
        } else {
            imageView.loadImage(path)
        }
        // Exactly one of the two views stays visible, matching the chosen source.
        videoView.showGone(isVideoSource)
        imageView.showGone(!isVideoSource)
    }

    /** The position to resume from; reset with the view. */
    var playbackPosition = 0L

    /**
     * Clears progress and the resume position, and sets IDLE, which notifies playStateListener; it
     * does not cancel pending handler callbacks.
     */
    fun reset() {
        setProgress(0)
        playbackPosition = 0L
        playingState = PlaybackState.IDLE
    }

    /**
     * The state is set before tracking stops, so the listener sees PAUSED before the last progress
     * update is cancelled.
     */
    fun pause() {
        playingState = PlaybackState.PAUSED
        trackProgress(false)
        if (isVideoSource) {
            videoView.pause()
        }
    }

    fun trackProgress(continueTracking: Boolean) {
        // Pending updates are removed first, so repeated calls never stack two polling loops; with
        // false, this alone stops tracking.
        progressHandler.removeCallbacksAndMessages(null)
        // Example: a photo 1500 ms after startTime gives 1500 / 3000 * 100000 = 50000.
        val updater: () -> Unit = {
            setProgress(
                (getCurrentPosition() / getDuration() * MAX_PROGRESS).toInt()
            )
            // Photos have no player to report completion, so it is detected from the elapsed time
            if (progress > MAX_PROGRESS && !isVideoSource) {
                playingState = PlaybackState.COMPLETED
            }
        }
        if (continueTracking) {
            progressHandler.postDelayed(object : Runnable {
                override fun run() {
                    updater.invoke()
                    // The runnable reposts itself only while playingState.isPlaying() holds, so
                    // the loop ends on the first tick after that check fails.
                    if (playingState.isPlaying()) {
                        progressHandler.postDelayed(
                            this,
                            TRACKING_FREQUENCY
                        )
                    }
                }
            }, TRACKING_FREQUENCY)
        }
    }

}

/**
 * Progress scale shared with MemoryViewerView, which uses it as the progress bar maximum.
 */
internal const val MAX_PROGRESS = 100000
/**
 * Display time for a photo, in milliseconds.
 */
private const val PHOTO_DURATION = 3000L
/**
 * Polling interval in milliseconds, about 50 updates per second.
 */
private const val TRACKING_FREQUENCY = 20L
