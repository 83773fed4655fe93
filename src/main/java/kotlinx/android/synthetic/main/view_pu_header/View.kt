// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pu_header.
package kotlinx.android.synthetic.main.view_pu_header.view

import android.view.View
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import world.skratch.app.R
import world.skratch.app.scenes.view.viewpager.PagerDotIndicatorView

val View.vpPuModalRcMessages: ViewPager get() = findViewById(R.id.vpPuModalRcMessages)
val View.piPuModalRcMessage: PagerDotIndicatorView get() = findViewById(R.id.piPuModalRcMessage)
/**
 * view_pu_header_citiesregions has a property with the same name and id. Importing both packages
 * in one file makes uses ambiguous.
 */
val View.powerUpHeaderHeaderView: world.skratch.app.scenes.powerups.common.view.PowerUpHeaderHeaderView get() = findViewById(R.id.powerUpHeaderHeaderView)
