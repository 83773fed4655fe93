// Stands in for what the Kotlin Android Extensions plugin generated for layout row_explore_tab.
package kotlinx.android.synthetic.main.row_explore_tab.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * The cast to ExploreTabItemView fails if the layout puts another view under this id.
 */
val View.exploreTabItemView: world.skratch.app.scenes.explore.details.container.view.tablayout.view.ExploreTabItemView get() = findViewById(R.id.exploreTabItemView)
