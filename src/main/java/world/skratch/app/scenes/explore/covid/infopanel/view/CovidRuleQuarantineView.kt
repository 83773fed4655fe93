/*
 * A compound view that shows a quarantine rule's location and duration texts, and is visible only
 * while a rule is set.
 */
package world.skratch.app.scenes.explore.covid.infopanel.view

import android.content.Context
import android.util.AttributeSet
import app.covid.infopanel.model.CovidQuarantineRule
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_covid_rule_quarantine.view.*
import world.skratch.app.R

class CovidRuleQuarantineView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    var covidQuarantineRule: CovidQuarantineRule? = null
        set(value) {
            field = value
            // Assigning null hides the view and also clears both texts, because field?.location
            // and field?.duration become null.
            showGone(value != null)
            tvQuarantineLocationMessageCRQ.text = field?.location
            tvQuarantineDurationnMessageCRQ.text = field?.duration
        }

    override fun getLayoutRes(): Int = R.layout.view_covid_rule_quarantine
}
