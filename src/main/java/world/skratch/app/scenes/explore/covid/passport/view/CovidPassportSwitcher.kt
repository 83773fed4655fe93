/*
 * A whole-view toggle showing vaccination status as text plus a switch. A click does not change
 * the state itself; it only reports the opposite value to the listener. The status changes only
 * when isVaccinated is assigned, which triggers refreshViews.
 */
package world.skratch.app.scenes.explore.covid.passport.view

import android.content.Context
import android.util.AttributeSet
import app.ui.view.onClick
import app.ui.base.BaseLayoutView
import app.ui.view.show
import kotlinx.android.synthetic.main.view_covid_passport_switcher.view.*
import world.skratch.app.R

class CovidPassportSwitcher(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    var isVaccinated: Boolean = false
        set(value) {
            field = value
            refreshViews()
        }

    var onChangeListener: ((vaccinated: Boolean) -> Unit)? = null

    override fun onPostInit() {
        // If the owner never assigns isVaccinated back, the text and switch stay unchanged after a
        // click.
        onClick(true) {
            onChangeListener?.invoke(!isVaccinated)
        }
    }

    /**
     * Calling refreshViews here makes the initial false state visible before any assignment.
     */
    override fun initViews() {
        rootLayoutCPS.show(true)

        refreshViews()
    }

    fun refreshViews() {
        tvSwitcherValueCPS.text = context.getString(
            if (isVaccinated) R.string.covid_vaccinated_yes else R.string.covid_vaccinated_no
        )
        switchVaccinatedCPS.isChecked = isVaccinated
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_passport_switcher
}
