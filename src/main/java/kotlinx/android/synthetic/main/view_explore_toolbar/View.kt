// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_toolbar.
package kotlinx.android.synthetic.main.view_explore_toolbar.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import world.skratch.app.R

/**
 * Each read searches the receiver's subtree again. The back, map and share controls are typed as
 * ImageView, so their views in the layout must be ImageView or a subclass.
 */
val View.btnBackET: ImageView get() = findViewById(R.id.btnBackET)
val View.btnViewOnMapET: ImageView get() = findViewById(R.id.btnViewOnMapET)
val View.btnShareET: ImageView get() = findViewById(R.id.btnShareET)
val View.imgTerritoryFlagET: ImageView get() = findViewById(R.id.imgTerritoryFlagET)
val View.tvTerritoryNameET: TextView get() = findViewById(R.id.tvTerritoryNameET)
/**
 * Referenced by full class name, so the view with this id must be an ExploreContentImageView.
 */
val View.contentImageViewVET: world.skratch.app.scenes.explore.details.container.view.ExploreContentImageView get() = findViewById(R.id.contentImageViewVET)
val View.layoutTerritory: LinearLayout get() = findViewById(R.id.layoutTerritory)
