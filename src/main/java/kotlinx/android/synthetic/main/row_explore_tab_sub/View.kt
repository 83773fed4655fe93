// Stands in for what the Kotlin Android Extensions plugin generated for layout row_explore_tab_sub.
package kotlinx.android.synthetic.main.row_explore_tab_sub.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * The found view must be an ExploreSubTabItemView, or the cast throws a ClassCastException.
 */
val View.exploreSubTabItemView: world.skratch.app.scenes.explore.details.container.view.subtablayout.view.ExploreSubTabItemView get() = findViewById(R.id.exploreSubTabItemView)
