// Stands in for what the Kotlin Android Extensions plugin generated for layout view_tutorial_controller.
package kotlinx.android.synthetic.main.view_tutorial_controller.view

import android.view.View
import android.widget.ImageView
import world.skratch.app.R
import world.skratch.app.scenes.view.viewpager.PagerDotIndicatorView

/**
 * PagerDotIndicatorView must be the class under this id. The lookups repeat on every access.
 */
val View.pagerIndicatorAT: PagerDotIndicatorView get() = findViewById(R.id.pagerIndicatorAT)
val View.btnPreviousAT: ImageView get() = findViewById(R.id.btnPreviousAT)
val View.btnNextAT: ImageView get() = findViewById(R.id.btnNextAT)
