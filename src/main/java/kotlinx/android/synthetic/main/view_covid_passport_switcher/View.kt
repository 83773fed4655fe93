// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_passport_switcher.
package kotlinx.android.synthetic.main.view_covid_passport_switcher.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import world.skratch.app.R

val View.rootLayoutCPS: FrameLayout get() = findViewById(R.id.rootLayoutCPS)
val View.tvSwitcherValueCPS: TextView get() = findViewById(R.id.tvSwitcherValueCPS)
/**
 * switchVaccinatedCPS must be a SwitchCompat, so a plain Switch in the layout fails the cast.
 */
val View.switchVaccinatedCPS: SwitchCompat get() = findViewById(R.id.switchVaccinatedCPS)
