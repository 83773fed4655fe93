// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pin_input.
package kotlinx.android.synthetic.main.view_pin_input.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import world.skratch.app.R

val View.pinProgressBar: ProgressBar get() = findViewById(R.id.pinProgressBar)
val View.pinTimeoutView: FrameLayout get() = findViewById(R.id.pinTimeoutView)
val View.pinView: FrameLayout get() = findViewById(R.id.pinView)
