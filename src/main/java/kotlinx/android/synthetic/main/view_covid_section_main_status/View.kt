// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_main_status.
package kotlinx.android.synthetic.main.view_covid_section_main_status.view

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import world.skratch.app.R

/**
 * Lookups repeat on every access, so read each view once when setting several fields of the status
 * block.
 */
val View.rootLayoutCSMS: FrameLayout get() = findViewById(R.id.rootLayoutCSMS)
val View.tvStatusCSMS: TextView get() = findViewById(R.id.tvStatusCSMS)
val View.tvStatusInfoCSMS: TextView get() = findViewById(R.id.tvStatusInfoCSMS)
