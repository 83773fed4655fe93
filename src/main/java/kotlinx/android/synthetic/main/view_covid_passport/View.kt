// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_passport.
package kotlinx.android.synthetic.main.view_covid_passport.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

/**
 * Both buttons share the CovidPassportButton class and differ only by id. If the ids were swapped
 * in the layout, each getter would return the other button without any error.
 */
val View.btnCovidPassportFrom: world.skratch.app.scenes.explore.covid.passport.view.CovidPassportButton get() = findViewById(R.id.btnCovidPassportFrom)
val View.btnCovidPassportPassport: world.skratch.app.scenes.explore.covid.passport.view.CovidPassportButton get() = findViewById(R.id.btnCovidPassportPassport)
/**
 * The view under this id must be a CovidPassportSwitcher.
 */
val View.switcherCovidPassportVaccinated: world.skratch.app.scenes.explore.covid.passport.view.CovidPassportSwitcher get() = findViewById(R.id.switcherCovidPassportVaccinated)
