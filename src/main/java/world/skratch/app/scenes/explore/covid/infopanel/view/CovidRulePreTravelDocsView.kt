/*
 * A compound view for advance-registration rules, shown only when registration is required and a
 * link is present. Its single button opens the current registration link through goToUrl.
 */
package world.skratch.app.scenes.explore.covid.infopanel.view

import android.content.Context
import android.util.AttributeSet
import app.common.extensions.goToUrl
import app.ui.view.onClick
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import kotlinx.android.synthetic.main.view_covid_rule_pretraveldocs.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.RegistrationRequiredInAdvance

class CovidRulePreTravelDocsView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    // Shown only when registration is required and a link is available
    var registrationRequiredInAdvance: RegistrationRequiredInAdvance? = null
        set(value) {
            field = value
            // The check reads field, which equals value only because the assignment comes first. A
            // required rule with a null or empty link stays hidden.
            showGone(value?.required == true && !field?.registrationLink.isNullOrEmpty())
        }

    override fun onPostInit() {
        // The handler reads the property again on each click, so it always uses the latest
        // assignment. A null rule or link does nothing.
        btnPassRP.onClick(true) {
            registrationRequiredInAdvance?.registrationLink?.let { url ->
                context?.goToUrl(url)
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_rule_pretraveldocs
}
