// Stands in for what the Kotlin Android Extensions plugin generated for layout view_memory_viewer_empty.
package kotlinx.android.synthetic.main.view_memory_viewer_empty.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * A missing id throws at the access instead of returning null.
 */
val View.tvRoot: TextView get() = findViewById(R.id.tvRoot)
