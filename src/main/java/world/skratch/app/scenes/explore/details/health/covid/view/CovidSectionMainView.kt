/*
 * Container for the main COVID section that passes the update time and the switch-enabled flag
 * down to its territory-switcher child and relays events from its children to a single
 * CovidSourceListener.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import covid.view.CovidActionListener
import covid.view.CovidSourceListener
import app.ui.view.onClick
import kotlinx.android.synthetic.main.view_covid_section_main.view.*
import world.skratch.app.R

class CovidSectionMainView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    var listener: CovidSourceListener? = null

    var lastUpdated: String? = null
        set(value) {
            field = value
            csmTerritorySwitcherCSM.lastUpdated = value
        }

    override fun onPostInit() {
        // The primary action maps to onLinkClicked with a fixed id and the secondary action to
        // onBackClicked, and the outer listener is read per event, so it may be assigned after
        // init.
        csmTerritorySwitcherCSM.listener = object : CovidActionListener {
            override fun onPrimaryAction() {
                listener?.onLinkClicked("id_covid_data")
            }
            override fun onSecondaryAction() {
                listener?.onBackClicked()
            }
        }

        csmUsaStatesCSM.onClick {
            listener?.onClose()
        }

        // The row key from the travel-restrictions view is passed through unchanged as the
        // argument to onShareClicked.
        csmTravelRestrictionsCSM.onItemClickListener = {
            listener?.onShareClicked(it)
        }
    }

    fun setTerritorySwitchEnabled(enabled: Boolean) {
        csmTerritorySwitcherCSM.setTerritorySwitchEnabled(enabled)
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_section_main

}
