// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_tab.
package kotlinx.android.synthetic.main.view_explore_tab.view

import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R

/**
 * contentLayoutET must be a CardView and recyclerViewET a RecyclerView, or the casts throw.
 */
val View.recyclerViewET: RecyclerView get() = findViewById(R.id.recyclerViewET)
val View.contentLayoutET: CardView get() = findViewById(R.id.contentLayoutET)
val View.viewDividerET: View get() = findViewById(R.id.viewDividerET)
