/*
 * A compound view for one test rule, split into pre-entry, arrival and post-entry rows that share
 * the same test type text. Each row is built from the rule and its visibility toggled
 * independently, so any mix of rows can appear.
 */
package world.skratch.app.scenes.explore.covid.infopanel.view

import android.content.Context
import android.util.AttributeSet
import app.covid.infopanel.model.CovidTestRule2
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_covid_rule_test.view.*
import world.skratch.app.R

class CovidRuleTestView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    var covidTestRule: CovidTestRule2? = null
        set(value) {
            field = value
            showGone(value != null)

            // When the rule is null, the view is only hidden and the row texts keep the previous
            // rule's values.
            value?.let { r ->
                val testType = r.testType
                tvTestPreEntryType.text = testType
                tvTestArrivalType.text = testType
                tvTestPostEntryType.text = testType

                // For example, a value of 72 with unit "hours" gives "72 hours " followed by the
                // pre-entry string. A null unit leaves a double space, and a null value hides the
                // row.
                val preEntryTime = r.preEntryTimeValue?.let { v ->
                    "$v ${r.preEntryTimeUnit ?: ""} ${context.getString(R.string.covid_test_preentry)}"
                }
                llPreEntryCRT.showGone(preEntryTime != null)
                tvTestPreEntryTimeCRT.text = preEntryTime

                // Only the exact strings "required" and "available" map to texts. Any other value,
                // including null or a different case, hides the arrival row.
                val arrivalKey = when (r.arrivalValue) {
                    "required" -> R.string.covid_test_arrival_required
                    "available" -> R.string.covid_test_arrival_available
                    else -> null
                }
                val arrivalTime = arrivalKey?.let { context.getString(it) }
                llArrivalCRT.showGone(arrivalTime != null)
                tvTestArrivalTimeCRT.text = arrivalTime

                // The day count is passed as a format argument to the post-entry string. A null
                // count hides the row.
                val postEntryTime = r.postEntryDays?.let { context.getString(R.string.covid_test_postentry, it) }
                llPostEntryCRT.showGone(postEntryTime != null)
                tvTestPostEntryTimeCRT.text = postEntryTime
            }
        }

    override fun getLayoutRes(): Int = R.layout.view_covid_rule_test
}
