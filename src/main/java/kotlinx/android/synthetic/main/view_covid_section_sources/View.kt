// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_section_sources.
package kotlinx.android.synthetic.main.view_covid_section_sources.view

import android.view.View
import android.widget.LinearLayout
import world.skratch.app.R

/**
 * Looked up again on every access, and a missing id throws.
 */
val View.llSourceContainerCSS: LinearLayout get() = findViewById(R.id.llSourceContainerCSS)
