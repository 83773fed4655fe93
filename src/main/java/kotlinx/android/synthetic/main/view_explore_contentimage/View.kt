// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_contentimage.
package kotlinx.android.synthetic.main.view_explore_contentimage.view

import android.view.View
import android.widget.ImageView
import world.skratch.app.R

/**
 * Each getter repeats the lookup, and a missing id throws a NullPointerException.
 */
val View.imgImageEC: ImageView get() = findViewById(R.id.imgImageEC)
val View.viewMaskEC: View get() = findViewById(R.id.viewMaskEC)
