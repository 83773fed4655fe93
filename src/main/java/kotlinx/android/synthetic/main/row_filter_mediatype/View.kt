// Stands in for what the Kotlin Android Extensions plugin generated for layout row_filter_mediatype.
package kotlinx.android.synthetic.main.row_filter_mediatype.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Looked up on each access, and a missing id throws at the getter.
 */
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.imgCheck: ImageView get() = findViewById(R.id.imgCheck)
