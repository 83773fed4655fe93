// Stands in for what the Kotlin Android Extensions plugin generated for layout view_media_type_filter.
package kotlinx.android.synthetic.main.view_media_type_filter.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import world.skratch.app.R

/**
 * Both lookups run on every access, with no result kept between reads.
 */
val View.backgroundLayout: FrameLayout get() = findViewById(R.id.backgroundLayout)
val View.imgAction: ImageView get() = findViewById(R.id.imgAction)
