// Stands in for what the Kotlin Android Extensions plugin generated for layout view_territoryinfo_lived.
package kotlinx.android.synthetic.main.view_territoryinfo_lived.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * Other layouts also define rootLayout-style names. This one resolves only R.id.rootLayoutTL.
 */
val View.rootLayoutTL: FrameLayout get() = findViewById(R.id.rootLayoutTL)
