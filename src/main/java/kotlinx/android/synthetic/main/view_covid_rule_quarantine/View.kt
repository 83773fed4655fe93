// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_rule_quarantine.
package kotlinx.android.synthetic.main.view_covid_rule_quarantine.view

import android.view.View
import android.widget.TextView
import world.skratch.app.R

/**
 * Each getter looks up its CRQ id on every access and throws if the id is absent.
 */
val View.tvQuarantineLocationMessageCRQ: TextView get() = findViewById(R.id.tvQuarantineLocationMessageCRQ)
val View.tvQuarantineDurationnMessageCRQ: TextView get() = findViewById(R.id.tvQuarantineDurationnMessageCRQ)
