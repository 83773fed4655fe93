// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_main.
package kotlinx.android.synthetic.main.view_covid_section_main.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

val View.csmTerritorySwitcherCSM: FrameLayout get() = findViewById(R.id.csmTerritorySwitcherCSM)
val View.csmUsaStatesCSM: FrameLayout get() = findViewById(R.id.csmUsaStatesCSM)
val View.csmTravelRestrictionsCSM: FrameLayout get() = findViewById(R.id.csmTravelRestrictionsCSM)
