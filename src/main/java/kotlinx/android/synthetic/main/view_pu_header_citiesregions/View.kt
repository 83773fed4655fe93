// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pu_header_citiesregions.
package kotlinx.android.synthetic.main.view_pu_header_citiesregions.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import world.skratch.app.R

val View.tvMessage1: TextView get() = findViewById(R.id.tvMessage1)
val View.tvMessage3: TextView get() = findViewById(R.id.tvMessage3)
/**
 * This shares its name with the property in view_pu_header. Import only one of the two per file.
 */
val View.powerUpHeaderHeaderView: world.skratch.app.scenes.powerups.common.view.PowerUpHeaderHeaderView get() = findViewById(R.id.powerUpHeaderHeaderView)
