// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_transport_section_metrosystems.
package kotlinx.android.synthetic.main.view_explore_transport_section_metrosystems.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import world.skratch.app.R

/**
 * Each read walks this view's subtree again, so cache the result when it is used often.
 */
val View.recyclerViewMetroSystemsTSM: RecyclerView get() = findViewById(R.id.recyclerViewMetroSystemsTSM)
