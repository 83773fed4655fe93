/*
 * Shows three travel-restriction rows from a CovidInfo (entry status, quarantine and test), each
 * with a tinted icon and formatted text, and reports a tap on a row to onItemClickListener as that
 * row's fixed string key.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.getColorCompat
import kotlinx.android.synthetic.main.view_covid_section_main_travelrestrictions.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidInfo

class CovidSectionMainTravelRestrictionsView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    var covidInfo: CovidInfo? = null
        set(value) {
            field = value

            // Each row falls back to navy when the info or its colour resource is null, so setting
            // covidInfo to null tints all three icons navy and sets every value to null.
            covidInfoEntryStatusCSMT.iconTint = context.getColorCompat(value?.entryRule?.statusColorRes ?: R.color.navy)
            covidInfoEntryStatusCSMT.value = value?.getFormattedEntryStatus(context)

            covidInfoQuarantineCSMT.iconTint = context.getColorCompat(value?.quarantineStatusColorRes ?: R.color.navy)
            covidInfoQuarantineCSMT.value = value?.getFormattedQuarantineRule(context)

            covidInfoTestCSMT.iconTint = context.getColorCompat(value?.testStatusColorRes ?: R.color.navy)
            covidInfoTestCSMT.value = value?.getFormattedTestRule(context)
        }


    var onItemClickListener: ((String) -> Unit)? = null

    override fun onPostInit() {
        // Keys are constant per row and do not depend on covidInfo, and the listener is looked up
        // at tap time, so a tap with no listener set is ignored.
        covidInfoEntryStatusCSMT.setOnClickListener {
            onItemClickListener?.invoke("covid_main_entrystatus")
        }
        covidInfoQuarantineCSMT.setOnClickListener {
            onItemClickListener?.invoke("covid_main_quarantine")
        }
        covidInfoTestCSMT.setOnClickListener {
            onItemClickListener?.invoke("covid_main_test")
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_section_main_travelrestrictions

}
