// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_main_travelrestrictions.
package kotlinx.android.synthetic.main.view_covid_section_main_travelrestrictions.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * All three entries share the CovidInfoWithIconView class. A mixed-up id in the layout still
 * passes the cast and returns the wrong entry, with no error at read time.
 */
val View.covidInfoEntryStatusCSMT: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoEntryStatusCSMT)
val View.covidInfoQuarantineCSMT: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoQuarantineCSMT)
val View.covidInfoTestCSMT: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoTestCSMT)
