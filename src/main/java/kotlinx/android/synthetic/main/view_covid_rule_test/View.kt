// Stands in for what the Kotlin Android Extensions plugin generated for layout view_covid_rule_test.
package kotlinx.android.synthetic.main.view_covid_rule_test.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import world.skratch.app.R

/**
 * The three type texts carry no CRT suffix, while the rest of this file's ids do. Each getter's
 * name matches the id it passes to findViewById.
 */
val View.tvTestPreEntryType: TextView get() = findViewById(R.id.tvTestPreEntryType)
val View.tvTestArrivalType: TextView get() = findViewById(R.id.tvTestArrivalType)
val View.tvTestPostEntryType: TextView get() = findViewById(R.id.tvTestPostEntryType)
/**
 * Pre-entry, arrival and post-entry each have a LinearLayout getter and a time TextView getter,
 * and each getter is searched for on its own every time it is read.
 */
val View.llPreEntryCRT: LinearLayout get() = findViewById(R.id.llPreEntryCRT)
val View.tvTestPreEntryTimeCRT: TextView get() = findViewById(R.id.tvTestPreEntryTimeCRT)
val View.llArrivalCRT: LinearLayout get() = findViewById(R.id.llArrivalCRT)
val View.tvTestArrivalTimeCRT: TextView get() = findViewById(R.id.tvTestArrivalTimeCRT)
val View.llPostEntryCRT: LinearLayout get() = findViewById(R.id.llPostEntryCRT)
val View.tvTestPostEntryTimeCRT: TextView get() = findViewById(R.id.tvTestPostEntryTimeCRT)
