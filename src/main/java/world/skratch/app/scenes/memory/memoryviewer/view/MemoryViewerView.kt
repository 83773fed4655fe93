/*
 * Wraps a MemoryView in summary, add-memories, delete and thumbnail controls, and forwards user
 * actions and playback state changes to a MemoryViewerListener. onPostInit wires the clicks and
 * subscribes to memoryView's state and progress callbacks. Each state change toggles control
 * visibility and triggers exactly one listener call. startPlayback and stopVideo drive memoryView
 * directly through its start time, state and progress tracking.
 */
package world.skratch.app.scenes.memory.memoryviewer.view

import android.content.Context
import android.util.AttributeSet
import app.memory.model.PlaybackState
import app.memory.viewer.ui.MemoryViewerListener
import app.ui.base.BaseLayoutView
import app.ui.view.show
import app.ui.view.showGone
import app.ui.view.onClick
import kotlinx.android.synthetic.main.view_memory.view.videoView
import kotlinx.android.synthetic.main.view_memory_viewer.view.*
import world.skratch.app.R

class MemoryViewerView(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs, 0) {

    var listener: MemoryViewerListener? = null

    /**
     * A non-null name switches to the non-playing layout: summary and add-memories shown,
     * thumbnail close and delete hidden.
     */
    var territoryName: String? = null
        set(value) {
            field = value
            tvTerritoryName.text = value
            if (value != null) {
                updateVisibility(false)
            }
        }

    var label: String? = null

    /**
     * Example: 1 uses the singular string; 0 and 2 use the plural one.
     */
    var memoryCount: Int = 0
        set(value) {
            field = value
            val membersTitle = context.getString(
                if (value == 1) R.string.view_memories_title_singular
                else R.string.view_memories_title_plural
            )
            tvCount.text = "$value $membersTitle"
        }

    override fun getLayoutRes() = R.layout.view_memory_viewer

    override fun onPostInit() {
        imgDelete.setOnClickListener{
            listener?.onDeleteClicked()
        }
        imgCloseThumbnails.setOnClickListener {
            listener?.onThumbnailsToggled()
        }
        llSummary.setOnClickListener { startPlayback() }
        llAddMemories.onClick { listener?.onUploadClicked() }
        memoryView.setOnClickListener { pauseMemoryView() }
        // Visibility is updated before the listener call; because IDLE maps to onVideoEnded,
        // stopVideo and reset both report onVideoEnded.
        memoryView.playStateListener = {
            updateVisibility(it.isPlaying())
            when (it) {
                PlaybackState.IDLE -> listener?.onVideoEnded()
                PlaybackState.PLAYING -> listener?.onPlayClicked()
                PlaybackState.PAUSED -> listener?.onPauseClicked()
                PlaybackState.COMPLETED -> listener?.onNextClicked()
            }
        }
        memoryView.progressListener = {
            progressBar.setProgress(it)
        }
    }

    override fun initViews() {
        progressBar.max = MAX_PROGRESS
        imgDelete.show(false)
    }

    /**
     * Pauses only when playing, so tapping an idle or paused memory changes nothing.
     */
    fun pauseMemoryView() {
        try {
            if (memoryView.playingState.isPlaying()) memoryView.pause()
        } catch (ignored: Exception) {
        }
    }

    fun updateVisibility(extraState: Boolean) {
        llSummary.show(!extraState, true)
        llAddMemories.show(!extraState, true)
        imgCloseThumbnails.show(extraState, true)
        imgDelete.show(extraState, true)
    }

    /**
     * startTime is set first so photo progress starts from zero; the state must be playing when
     * the first tick runs, or polling stops after one update.
     */
    fun startPlayback() {
        memoryView.startTime = System.currentTimeMillis()
        memoryView.playingState = PlaybackState.PLAYING
        memoryView.trackProgress(true)
        if (memoryView.isVideoSource) {
            memoryView.videoView.start()
        }
    }

    fun restartPlayback() = startPlayback()

    /**
     * Tracking is cancelled before the IDLE change, and stopPlayback is called even when a photo
     * is shown.
     */
    fun stopVideo() {
        memoryView.trackProgress(false)
        memoryView.playingState = PlaybackState.IDLE
        memoryView.videoView.stopPlayback()
    }
}
