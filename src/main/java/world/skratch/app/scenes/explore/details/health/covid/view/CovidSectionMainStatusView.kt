/*
 * Shows the overall COVID status of a territory. bind stores the CovidInfo and territory, then
 * tints the background, sets the status text and colour, and sets the general info text. The two
 * colour helpers read the stored covidInfo, so they reflect only the latest bind.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.annotation.ColorInt
import kotlinx.android.synthetic.main.view_covid_section_main_status.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidInfo
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.places.TerritoryType
import app.ui.base.BaseLayoutView
import app.ui.view.getColorCompat

class CovidSectionMainStatusView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(
    context,
    attrs,
    0
) {

    override fun getLayoutRes() = R.layout.view_covid_section_main_status

    private var covidInfo: CovidInfo? = null
    private var territory: BasePlace? = null

    // Status by declaration order: first is green, second is red, others blue
    private fun getBackgroundTint(): ColorStateList {
        return ColorStateList.valueOf(
            context.getColorCompat(
                when (covidInfo?.covidGlobalStatus?.ordinal) {
                    0 -> {
                        R.color.covidGreenAlpha1A
                    }
                    1 -> {
                        R.color.covidRedAlpha1A
                    }
                    else -> {
                        R.color.blueAlpha1A
                    }
                }
            )
        )
    }

    /**
     * Uses the same ordinal mapping as the background: 0 gives aquamarine, 1 gives covidRed and
     * anything else gives blue. A null covidInfo or status yields a null ordinal, which falls
     * through to blue.
     */
    @ColorInt
    private fun getTitleColor(): Int {
        return context.getColorCompat(
            when (covidInfo?.covidGlobalStatus?.ordinal) {
                0 -> {
                    R.color.aquamarine
                }
                1 -> {
                    R.color.covidRed
                }
                else -> {
                    R.color.blue
                }
            }
        )
    }

    /**
     * Colours follow the ordinal, so reordering the status enum's constants changes which colour
     * each status gets.
     */
    fun bind(covidInfo: CovidInfo?, territory: BasePlace?) {
        this.covidInfo = covidInfo
        this.territory = territory

        rootLayoutCSMS.backgroundTintList = getBackgroundTint()
        tvStatusCSMS.text = this.covidInfo?.getFormattedGlobalStatus(context)
        tvStatusCSMS.setTextColor(getTitleColor())
        // A null territory or territory type falls back to TerritoryType.COUNTRY, and a null
        // covidInfo sets both texts to null.
        tvStatusInfoCSMS.text =
            this.covidInfo?.getFormattedGeneralInfo(
                context,
                this.territory?.territoryType ?: TerritoryType.COUNTRY
            )
    }
}
