/*
 * A compound view for editing travel-passport data: the origin territory, the passport territory
 * and vaccination status. Assigning covidPassport fills three mirror fields and pushes them into
 * the two buttons and the switcher. Each territory button opens a territory chooser with a
 * listener built around this view. A switch change updates the mirror field and calls
 * notifyChanged, which sends a freshly built CovidPassportData to onChangeListener.
 */
package world.skratch.app.scenes.explore.covid.passport.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import app.ui.view.onClick
import app.explore.covid.passport.controller.CovidPassportCallback
import app.explore.covid.passport.controller.FromTerritoryListener
import app.explore.covid.passport.controller.PassportTerritoryListener
import app.explore.covid.passport.model.CovidPassportData
import app.places.countrylist.ui.showTerritoryChooser
import app.places.territory.model2.TerritoryChooserParameters
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_covid_passport.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.BasePlace

class CovidPassportView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    /**
     * Assigning this field directly, unlike covidPassport, does not update btnCovidPassportFrom.
     */
    var fromTerritory: BasePlace? = null

    var passportTerritory: BasePlace? = null

    var vaccinated: Boolean = false

    /**
     * This setter does not call notifyChanged, so loading data does not notify onChangeListener. A
     * null value clears both territories and sets vaccinated to false.
     */
    var covidPassport: CovidPassportData? = null
        set(value) {
            field = value
            fromTerritory = value?.fromTerritory
            passportTerritory = value?.passportTerritory
            vaccinated = value?.vaccinated ?: false

            btnCovidPassportFrom.territory = fromTerritory
            btnCovidPassportPassport.territory = passportTerritory
            switcherCovidPassportVaccinated.isVaccinated = vaccinated
        }

    /**
     * This list is read at click time and applies only to the origin chooser, not the passport
     * chooser.
     */
    var excludedFromTerritoryCodes: List<String>? = null

    var parentFragment: Fragment? = null

    var onChangeListener: CovidPassportCallback? = null

    override fun onPostInit() {
        // The chooser opens only when the view's context is an Activity. Otherwise the click does
        // nothing.
        btnCovidPassportFrom.onClick(true) {
            (context as? Activity)?.showTerritoryChooser(
                parameters = TerritoryChooserParameters(
                    title = context.getString(R.string.covid_travellingfrom),
                    excludedCountryCodes = excludedFromTerritoryCodes
                ),
                onChangeListener = FromTerritoryListener(this)
            )
        }
        btnCovidPassportPassport.onClick(true) {
            (context as? Activity)?.showTerritoryChooser(
                parameters = TerritoryChooserParameters(
                    title = context.getString(R.string.covid_passport)
                ),
                onChangeListener = PassportTerritoryListener(this)
            )
        }
        // The requested value is stored and reported, but the switcher's own display changes only
        // when its isVaccinated is assigned, for example through covidPassport.
        switcherCovidPassportVaccinated.onChangeListener = { vaccinated ->
            this.vaccinated = vaccinated
            notifyChanged()
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_passport

    /**
     * A new data object is built from the three mirror fields at call time, so it reflects direct
     * field assignments even if the buttons were not refreshed.
     */
    fun notifyChanged() {
        onChangeListener?.onPassportChanged(
            CovidPassportData(
                passportTerritory = passportTerritory,
                fromTerritory = fromTerritory,
                vaccinated = vaccinated
            )
        )
    }
}
