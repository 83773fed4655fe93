// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_other.
package kotlinx.android.synthetic.main.view_covid_section_other.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * Five getters of one class, CovidInfoWithIconView, each find their view by its own id. Setting up
 * all five runs five separate subtree searches, and every later read repeats them, so hold the
 * views in locals when updating them together.
 */
val View.covidInfoMask: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoMask)
val View.covidInfoRestaurants: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoRestaurants)
val View.covidInfoPublicTransport: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoPublicTransport)
val View.covidInfoBusiness: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoBusiness)
val View.covidInfoAttractions: world.skratch.app.scenes.explore.details.health.covid.view.CovidInfoWithIconView get() = findViewById(R.id.covidInfoAttractions)
