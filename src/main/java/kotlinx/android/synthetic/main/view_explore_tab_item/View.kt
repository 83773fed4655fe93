// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_tab_item.
package kotlinx.android.synthetic.main.view_explore_tab_item.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * The ids end in ET like view_explore_tab's, but the names differ, so both packages can be
 * imported together.
 */
val View.rootLayoutET: FrameLayout get() = findViewById(R.id.rootLayoutET)
val View.imgIconET: ImageView get() = findViewById(R.id.imgIconET)
val View.tvTitleET: TextView get() = findViewById(R.id.tvTitleET)
