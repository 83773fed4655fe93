// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_tab_sub_item.
package kotlinx.android.synthetic.main.view_explore_tab_sub_item.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * The lookup runs on each read with no caching, so keep the result locally in a loop.
 */
val View.tvTabTitleTSI: TextView get() = findViewById(R.id.tvTabTitleTSI)
