/*
 * Shows an open and a closed CovidStatusView as a filter where at most one is chosen. Clicks only
 * report the wanted filter to listener; the views change look only when covidStatusFilter is set,
 * so the owner must write the chosen value back for the marks to update.
 */
package world.skratch.app.scenes.main.maincontrollers.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.onClick
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidStatusFilter

class CovidStatusFilterView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    var listener: ((CovidStatusFilter?) -> Unit)? = null

    var covidStatusFilter: CovidStatusFilter? = null
        set(value) {
            field = value
            // No filter leaves both options unmarked; a chosen filter marks its own view true and
            // sets the other to null.
            when (value) {
                null -> {
                    findViewById<CovidStatusView>(R.id.covidStatusViewOpen).setMarked(false)
                    findViewById<CovidStatusView>(R.id.covidStatusViewClosed).setMarked(false)
                }
                CovidStatusFilter.OPEN -> {
                    findViewById<CovidStatusView>(R.id.covidStatusViewOpen).setMarked(true)
                    findViewById<CovidStatusView>(R.id.covidStatusViewClosed).setMarked(null)
                }
                CovidStatusFilter.CLOSED -> {
                    findViewById<CovidStatusView>(R.id.covidStatusViewOpen).setMarked(null)
                    findViewById<CovidStatusView>(R.id.covidStatusViewClosed).setMarked(true)
                }
            }
        }

    override fun getLayoutRes(): Int =
        R.layout.view_covid_status_filter

    override fun onPostInit() {
        findViewById<CovidStatusView>(R.id.covidStatusViewOpen).onClick(true) { this.selectFilter(CovidStatusFilter.OPEN) }
        findViewById<CovidStatusView>(R.id.covidStatusViewClosed).onClick(true) { this.selectFilter(CovidStatusFilter.CLOSED) }
    }

    private fun selectFilter(filter: CovidStatusFilter) {
        // Clicking the active filter again asks to clear it: with OPEN set, tapping open reports
        // null while tapping closed reports CLOSED.
        when (covidStatusFilter) {
            filter -> listener?.invoke(null)
            else -> listener?.invoke(filter)
        }
    }
}
