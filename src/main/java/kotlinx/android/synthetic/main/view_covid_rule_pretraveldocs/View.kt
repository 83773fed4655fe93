// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_rule_pretraveldocs.
package kotlinx.android.synthetic.main.view_covid_rule_pretraveldocs.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * Declared as TextView, so any TextView subclass under this id works.
 */
val View.btnPassRP: TextView get() = findViewById(R.id.btnPassRP)
