/*
 * Bottom bar of the main COVID section: it shows the last-updated text and turns taps on its two
 * buttons into calls on a CovidActionListener, with the switch button going to secondary and
 * more-info going to primary.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import covid.view.CovidActionListener
import app.ui.view.onClick
import kotlinx.android.synthetic.main.view_covid_section_main_territoryswitcher.view.*
import world.skratch.app.R

class CovidSectionMainTerritorySwitcherView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    var listener: CovidActionListener? = null

    /**
     * The backing field and the label stay in step, and a null value clears the label.
     */
    var lastUpdated: String? = null
        set(value) {
            field = value
            tvUpdatedAtCSMT.text = value
        }

    override fun onPostInit() {
        // The listener is read on each tap, so it can be set or replaced after init, and when none
        // is set a tap does nothing.
        btnSwitchCSMT.onClick {
            listener?.onSecondaryAction()
        }

        btnMoreInfoCSMT.onClick {
            listener?.onPrimaryAction()
        }
    }

    fun setTerritorySwitchEnabled(enabled: Boolean) {
        btnSwitchCSMT.showGone(enabled)
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_section_main_territoryswitcher

}
