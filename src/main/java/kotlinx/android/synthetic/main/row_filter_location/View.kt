// Stands in for what the Kotlin Android Extensions plugin generated for layout row_filter_location.
package kotlinx.android.synthetic.main.row_filter_location.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Importing this package together with another one that declares imgFlag makes the name ambiguous
 * at calls.
 */
val View.imgFlag: ImageView get() = findViewById(R.id.imgFlag)
val View.tvTerritoryName: TextView get() = findViewById(R.id.tvTerritoryName)
val View.tvCount: TextView get() = findViewById(R.id.tvCount)
