// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_main.
package kotlinx.android.synthetic.main.view_covid_section_main.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * The three section views are app classes referenced by full name. The layout must declare each id
 * with that exact class or a subclass, or reading the getter fails its cast.
 */
val View.csmTerritorySwitcherCSM: world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainTerritorySwitcherView get() = findViewById(R.id.csmTerritorySwitcherCSM)
val View.csmUsaStatesCSM: world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainUsaStatesView get() = findViewById(R.id.csmUsaStatesCSM)
val View.csmTravelRestrictionsCSM: world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainTravelRestrictionsView get() = findViewById(R.id.csmTravelRestrictionsCSM)
