// Stands in for what the Kotlin Android Extensions plugin generated for layout view_tutorial_controller.
package kotlinx.android.synthetic.main.view_tutorial_controller.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import world.skratch.app.R

val View.pagerIndicatorAT: FrameLayout get() = findViewById(R.id.pagerIndicatorAT)
val View.btnPreviousAT: ImageView get() = findViewById(R.id.btnPreviousAT)
val View.btnNextAT: ImageView get() = findViewById(R.id.btnNextAT)
