// Stands in for what the Kotlin Android Extensions plugin generated for layout view_gradient.
package kotlinx.android.synthetic.main.view_gradient.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * Other layouts also define rootLayout. The import chosen decides which package's property is
 * used.
 */
val View.rootLayout: FrameLayout get() = findViewById(R.id.rootLayout)
