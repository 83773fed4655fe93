/*
 * A VideoView that, once constructed, registers a VideoAspectRatioListener built around itself as
 * its on-prepared callback.
 */
package world.skratch.app.scenes.memory.memoryviewer.view

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView
import app.memory.viewer.ui.VideoAspectRatioListener

class AppVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs, 0) {

    init {
        setOnPreparedListener(VideoAspectRatioListener(this))
    }
}
