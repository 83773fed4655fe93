// Stands in for what the Kotlin Android Extensions plugin generated for layout view_territoryinfo_icontext.
package kotlinx.android.synthetic.main.view_territoryinfo_icontext.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * This is a plain View, so no cast can fail. The other lookups here are typed and can throw on a
 * mismatch.
 */
val View.viewAlphaBackgroundTI: View get() = findViewById(R.id.viewAlphaBackgroundTI)
val View.rootLayoutTI: FrameLayout get() = findViewById(R.id.rootLayoutTI)
val View.tvTitleTI: TextView get() = findViewById(R.id.tvTitleTI)
val View.imgIconTI: ImageView get() = findViewById(R.id.imgIconTI)
