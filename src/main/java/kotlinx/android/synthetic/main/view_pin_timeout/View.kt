// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pin_timeout.
package kotlinx.android.synthetic.main.view_pin_timeout.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import world.skratch.app.R

/**
 * The three lookups each search the subtree again on every read.
 */
val View.imgRepeatPT: ImageView get() = findViewById(R.id.imgRepeatPT)
val View.tvProgressPT: TextView get() = findViewById(R.id.tvProgressPT)
val View.progressBarPT: ProgressBar get() = findViewById(R.id.progressBarPT)
