// Stands in for what the Kotlin Android Extensions plugin generated for layout row_metrosystem.
package kotlinx.android.synthetic.main.row_metrosystem.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Lookups search this view's subtree anew on every access and throw when the id is absent.
 */
val View.imgMetroImageRM: ImageView get() = findViewById(R.id.imgMetroImageRM)
val View.tvMetroCityRM: TextView get() = findViewById(R.id.tvMetroCityRM)
val View.tvMetroNameRM: TextView get() = findViewById(R.id.tvMetroNameRM)
