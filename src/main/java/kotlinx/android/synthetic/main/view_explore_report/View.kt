// Stands in for what the Kotlin Android Extensions plugin generated for layout view_explore_report.
package kotlinx.android.synthetic.main.view_explore_report.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * Both report buttons are TextViews that are looked up anew on every access.
 */
val View.btnInaccurateVER: TextView get() = findViewById(R.id.btnInaccurateVER)
val View.btnImprovementVER: TextView get() = findViewById(R.id.btnImprovementVER)
