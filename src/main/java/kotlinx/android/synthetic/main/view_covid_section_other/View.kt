// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_other.
package kotlinx.android.synthetic.main.view_covid_section_other.view

import android.view.View
import android.widget.FrameLayout
import world.skratch.app.R

val View.covidInfoMask: FrameLayout get() = findViewById(R.id.covidInfoMask)
val View.covidInfoRestaurants: FrameLayout get() = findViewById(R.id.covidInfoRestaurants)
val View.covidInfoPublicTransport: FrameLayout get() = findViewById(R.id.covidInfoPublicTransport)
val View.covidInfoBusiness: FrameLayout get() = findViewById(R.id.covidInfoBusiness)
val View.covidInfoAttractions: FrameLayout get() = findViewById(R.id.covidInfoAttractions)
