/*
 * Main-section block whose only logic is its visibility, which is driven by the territory it is
 * given.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.manager.places.model.places.isUSA

class CovidSectionMainUsaStatesView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {

    // Shown only for USA territories
    var territory: BasePlace? = null
        set(value) {
            field = value
            // A null territory is treated the same as any place for which isUSA returns false.
            showGone(value != null && value.isUSA())
        }

    override fun getLayoutRes(): Int = R.layout.view_covid_section_main_usastates

}
