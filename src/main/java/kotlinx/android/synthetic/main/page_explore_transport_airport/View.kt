// Stands in for what the Kotlin Android Extensions plugin generated for layout page_explore_transport_airport.
package kotlinx.android.synthetic.main.page_explore_transport_airport.view

import android.view.View
import android.widget.LinearLayout
import world.skratch.app.R

/**
 * Looks up the id on every access, so keep the result when it is used repeatedly.
 */
val View.root_layout_ta: LinearLayout get() = findViewById(R.id.root_layout_ta)
