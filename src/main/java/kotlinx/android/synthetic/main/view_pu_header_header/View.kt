// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pu_header_header.
package kotlinx.android.synthetic.main.view_pu_header_header.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Every read repeats findViewById. Hold a reference when setting several of these together.
 */
val View.imgPuModalRcHeader: ImageView get() = findViewById(R.id.imgPuModalRcHeader)
val View.tvPuModalRcTitle: TextView get() = findViewById(R.id.tvPuModalRcTitle)
val View.imgPuModalRcIcon: ImageView get() = findViewById(R.id.imgPuModalRcIcon)
