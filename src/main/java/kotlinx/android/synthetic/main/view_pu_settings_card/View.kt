// Stands in for what the Kotlin Android Extensions plugin generated for layout view_pu_settings_card.
package kotlinx.android.synthetic.main.view_pu_settings_card.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import world.skratch.app.R

/**
 * Each getter here runs a fresh findViewById search through the receiver and its descendants on
 * every read and keeps nothing, so code that touches one of these views often should hold it in a
 * local.
 */
val View.rootLayoutPSC: FrameLayout get() = findViewById(R.id.rootLayoutPSC)
val View.btnPuScUnlock: FrameLayout get() = findViewById(R.id.btnPuScUnlock)
/**
 * The view found under pmvSettingsHeader must be a PowerUpHeaderView, since that is the type this
 * getter hands back to the caller.
 */
val View.pmvSettingsHeader: world.skratch.app.scenes.powerups.common.view.PowerUpHeaderView get() = findViewById(R.id.pmvSettingsHeader)
val View.tvPuRcPrice: TextView get() = findViewById(R.id.tvPuRcPrice)
val View.tvPuRcUnlock: TextView get() = findViewById(R.id.tvPuRcUnlock)
val View.progressBarPuRcUnlock: ProgressBar get() = findViewById(R.id.progressBarPuRcUnlock)
val View.layoutPuRcEnabled: LinearLayout get() = findViewById(R.id.layoutPuRcEnabled)
