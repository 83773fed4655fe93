/*
 * Shows the COVID disclaimer section; it holds no state, and all of its content comes from its
 * layout resource.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import world.skratch.app.R
import app.ui.base.BaseLayoutView

class CovidSectionDisclaimerView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(
    context,
    attrs,
    0
) {

    override fun getLayoutRes() = R.layout.view_covid_section_disclaimer
}
