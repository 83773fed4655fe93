// Stands in for what the Kotlin Android Extensions plugin generated for layout row_covid_usastate.
package kotlinx.android.synthetic.main.row_covid_usastate.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import world.skratch.app.R

/**
 * Each read walks the view tree, so in adapter binding read each view once per bind.
 */
val View.imgStateOutlineCU: ImageView get() = findViewById(R.id.imgStateOutlineCU)
val View.tvStateNameCU: TextView get() = findViewById(R.id.tvStateNameCU)
val View.tvCovidOpenStateCU: TextView get() = findViewById(R.id.tvCovidOpenStateCU)
