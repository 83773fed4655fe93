// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_tab_sub.
package kotlinx.android.synthetic.main.view_explore_tab_sub.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R

/**
 * Reads search this view and its children again on every access. A missing id throws instead of
 * returning null.
 */
val View.recyclerViewET: RecyclerView get() = findViewById(R.id.recyclerViewET)
