// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_passport.
package kotlinx.android.synthetic.main.view_covid_passport.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

val View.btnCovidPassportFrom: FrameLayout get() = findViewById(R.id.btnCovidPassportFrom)
val View.btnCovidPassportPassport: FrameLayout get() = findViewById(R.id.btnCovidPassportPassport)
val View.switcherCovidPassportVaccinated: FrameLayout get() = findViewById(R.id.switcherCovidPassportVaccinated)
