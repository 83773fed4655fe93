// Stands in for what the Kotlin Android Extensions plugin generated for layout view_memory.
package kotlinx.android.synthetic.main.view_memory.view

import android.view.View
import android.widget.ImageView
import world.skratch.app.R
import world.skratch.app.scenes.memory.memoryviewer.view.AppVideoView

/**
 * The layout's view under this id must be an AppVideoView, or the read fails with
 * ClassCastException.
 */
val View.videoView: AppVideoView get() = findViewById(R.id.videoView)
val View.imageView: ImageView get() = findViewById(R.id.imageView)
