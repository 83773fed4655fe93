// Stands in for what the Kotlin Android Extensions plugin generated for layout row_achievements_territory_header.
package kotlinx.android.synthetic.main.row_achievements_territory_header.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * Throws a NullPointerException when the receiver's tree lacks the id.
 */
val View.tvTitleCountry: TextView get() = findViewById(R.id.tvTitleCountry)
val View.tvCount: TextView get() = findViewById(R.id.tvCount)
