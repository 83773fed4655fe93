// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_main_territoryswitcher.
package kotlinx.android.synthetic.main.view_covid_section_main_territoryswitcher.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * Each CSMT id is looked up anew on every access, and a missing one throws.
 */
val View.btnSwitchCSMT: TextView get() = findViewById(R.id.btnSwitchCSMT)
val View.btnMoreInfoCSMT: TextView get() = findViewById(R.id.btnMoreInfoCSMT)
val View.tvUpdatedAtCSMT: TextView get() = findViewById(R.id.tvUpdatedAtCSMT)
