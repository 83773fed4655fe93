// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_main_travelrestrictions.
package kotlinx.android.synthetic.main.view_covid_section_main_travelrestrictions.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

val View.covidInfoEntryStatusCSMT: FrameLayout get() = findViewById(R.id.covidInfoEntryStatusCSMT)
val View.covidInfoQuarantineCSMT: FrameLayout get() = findViewById(R.id.covidInfoQuarantineCSMT)
val View.covidInfoTestCSMT: FrameLayout get() = findViewById(R.id.covidInfoTestCSMT)
