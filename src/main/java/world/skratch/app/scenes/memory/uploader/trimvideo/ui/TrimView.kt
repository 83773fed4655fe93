/*
 * Callers set the listener, destination file, maximum length and video item before calling trim;
 * without an item or destination, trim returns with no callback. onTrimStarted comes on the
 * caller's thread, the copy runs on the IO dispatcher, and the error or result Uri comes on the
 * main thread.
 */
package world.skratch.app.scenes.memory.uploader.trimvideo.ui

import android.content.Context
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMuxer
import android.net.Uri
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener
import world.skratch.app.R
import world.skratch.app.scenes.memory.uploader.listmemories.model.VideoItem
import world.skratch.app.scenes.view.button.AppIconButton

/**
 * Plays the picked video and writes its first [setMaxLengthInSec] seconds to the destination file
 * (tracks copied as they are, no re-encoding), then reports the file to the trim listener.
 */
class TrimView(context: Context) : LinearLayout(context) {

    private val videoView = VideoView(context)
    private var listener: OnTrimVideoListener? = null
    private var destFile: File? = null
    /**
     * Long.MAX_VALUE means no limit, so every sample is copied until setMaxLengthInSec is called.
     */
    private var maxLengthUs = Long.MAX_VALUE
    private var videoItem: VideoItem? = null

    init {
        // The video above, the add button with its word below it, so neither lies over the other.
        orientation = VERTICAL
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(AppIconButton(context, null).apply { id = R.id.addButton; findViewById<TextView>(R.id.tvTitle).setText(R.string.main_add_memories) },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply { resources.getDimensionPixelSize(R.dimen.appMargin16).let { setMargins(it, it, it, it) } })
    }

    fun setOnK4LVideoListener(listener: OnTrimVideoListener) { this.listener = listener }

    fun setDestFile(file: File) { destFile = file }

    /**
     * Multiplying by a Long keeps large values from overflowing Int: 15 seconds becomes 15,000,000
     * microseconds.
     */
    fun setMaxLengthInSec(seconds: Int) { maxLengthUs = seconds * 1_000_000L }

    fun setVideoItem(item: VideoItem) {
        videoItem = item
        videoView.setVideoPath(item.path)
        videoView.setOnPreparedListener { videoView.start() }
    }

    fun trim() {
        val source = videoItem?.path ?: return
        val dest = destFile ?: return
        listener?.onTrimStarted()
        MainScope().launch {
            // Any copy failure becomes a failed result rather than an exception thrown in the
            // coroutine.
            val result = runCatching { withContext(Dispatchers.IO) { copyStart(source, dest) } }
            // On failure the listener gets the message, or an empty string, and no result; on
            // success it gets a file Uri of the destination.
            result.exceptionOrNull()?.let { listener?.onError(it.message ?: "") }
                ?: listener?.getResult(Uri.fromFile(dest))
        }
    }

    private fun copyStart(source: String, dest: File) {
        val extractor = MediaExtractor().apply { setDataSource(source) }
        val muxer = MediaMuxer(dest.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Every source track is added, keyed by extractor index with the muxer's track index as
        // value.
        val tracks = (0 until extractor.trackCount).associateWith { muxer.addTrack(extractor.getTrackFormat(it)) }
        tracks.keys.forEach { extractor.selectTrack(it) }
        muxer.start()
        // One reusable buffer of 1 shl 20 = 1,048,576 bytes holds each sample in turn.
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        while (true) {
            info.size = extractor.readSampleData(buffer, 0)
            // A negative size marks the end of the stream; otherwise the loop stops at the first
            // sample of any track later than the limit, so with 15 seconds a sample at exactly
            // 15,000,000 µs is still written.
            if (info.size < 0 || extractor.sampleTime > maxLengthUs) break
            info.presentationTimeUs = extractor.sampleTime
            info.flags = extractor.sampleFlags
            muxer.writeSampleData(tracks.getValue(extractor.sampleTrackIndex), buffer, info)
            extractor.advance()
        }
        muxer.stop()
        muxer.release()
        extractor.release()
    }
}
