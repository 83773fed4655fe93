// Stands in for what the Kotlin Android Extensions plugin generated for layout row_add_location.
package kotlinx.android.synthetic.main.row_add_location.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * Call this on the inflated row; each access repeats the lookup.
 */
val View.tvLocationName: TextView get() = findViewById(R.id.tvLocationName)
