// Stands in for what the Kotlin Android Extensions plugin generated for layout view_search.
package kotlinx.android.synthetic.main.view_search.view

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Call these on a view that contains the view_search views; the search starts at the receiver and
 * covers only it and its descendants.
 */
val View.contentLayoutVS: LinearLayout get() = findViewById(R.id.contentLayoutVS)
val View.etSearch: EditText get() = findViewById(R.id.etSearch)
val View.imgClear: ImageView get() = findViewById(R.id.imgClear)
val View.imgSearch: ImageView get() = findViewById(R.id.imgSearch)
val View.tvVSCancel: TextView get() = findViewById(R.id.tvVSCancel)
/**
 * If an id repeats under the receiver, findViewById returns the first match of its depth-first
 * search.
 */
val View.rootLayoutVS: LinearLayout get() = findViewById(R.id.rootLayoutVS)
