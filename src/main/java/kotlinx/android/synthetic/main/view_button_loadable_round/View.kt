// Stands in for what the Kotlin Android Extensions plugin generated for layout view_button_loadable_round.
package kotlinx.android.synthetic.main.view_button_loadable_round.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import world.skratch.app.R

/**
 * The first matching id in the subtree is returned, so nested layouts that reuse imgIcon can yield
 * the nested view.
 */
val View.imgIcon: ImageView get() = findViewById(R.id.imgIcon)
val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
val View.rootLayout: FrameLayout get() = findViewById(R.id.rootLayout)
