/*
 * City chip view whose city property, when assigned, updates the name label; MajorCityClickAction
 * reads this property back to find the id.
 */
package app.explore.keyinfo.cities

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.base.BaseLayoutView
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.City

class MajorCityView(context: Context, set: AttributeSet? = null) : BaseLayoutView(context, set) {

    override fun getLayoutRes() = R.layout.view_explore_keyinfo_majorcity

    var city: City? = null
        set(value) {
            field = value
            // Assigning null clears the label, since the name lookup then yields null text.
            findViewById<TextView>(R.id.tvMajorCityNameKM).text = field?.name
        }
}
