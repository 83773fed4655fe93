// Stands in for what the Kotlin Android Extensions plugin generated for layout view_scanmap_button.
package kotlinx.android.synthetic.main.view_scanmap_button.view

import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import world.skratch.app.R

val View.tvActionSB: TextView get() = findViewById(R.id.tvActionSB)
/**
 * The view must be a LottieAnimationView from the Lottie library, or the cast fails on read.
 */
val View.lottieAnimationLoadingSB: LottieAnimationView get() = findViewById(R.id.lottieAnimationLoadingSB)
