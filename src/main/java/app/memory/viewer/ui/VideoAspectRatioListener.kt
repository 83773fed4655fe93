/*
 * Runs when the MediaPlayer is prepared and sizes the view from the video's and the parent's
 * height-to-width ratios. It matches one parent side and scales the other.
 */
package app.memory.viewer.ui

import android.media.MediaPlayer
import android.view.View
import android.view.ViewGroup
import world.skratch.app.scenes.memory.memoryviewer.view.AppVideoView

// Resizes the video view so the video fills its parent while keeping its aspect ratio.
class VideoAspectRatioListener(
    private val view: AppVideoView
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        val videoRatio = mp.videoHeight / mp.videoWidth.toFloat()
        // A parent that is not a View counts as 0.
        val parentWidthValue = (view.parent as? View)?.width ?: 0
        val parentHeightValue = (view.parent as? View)?.height ?: 0
        val parentRatio = parentHeightValue / parentWidthValue.toFloat()

        val params: ViewGroup.LayoutParams = view.layoutParams
        // For example, a 1920x1080 video (ratio 0.5625) in a 1080x1920 parent (ratio about 1.78)
        // takes this branch. It gets height 1920 and width 3413, so it overflows the sides.
        if (videoRatio < parentRatio) {
            params.height = parentHeightValue
            params.width = (parentHeightValue / videoRatio).toInt()
        } else {
            params.width = parentWidthValue
            params.height = (parentWidthValue * videoRatio).toInt()
        }
        view.layoutParams = params
    }
}
