// Stands in for what the Kotlin Android Extensions plugin generated for layout view_tutorial_tooltip.
package kotlinx.android.synthetic.main.view_tutorial_tooltip.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextSwitcher
import world.skratch.app.R

val View.rootLayoutTT: FrameLayout get() = findViewById(R.id.rootLayoutTT)
/**
 * The view is typed as a TextSwitcher, so the layout's view under this id must be one.
 */
val View.textSwitcherTooltipMessage: TextSwitcher get() = findViewById(R.id.textSwitcherTooltipMessage)
