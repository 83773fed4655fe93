/*
 * Shows the empty-state COVID message, formatted with the display name of the territory's type.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.util.AttributeSet
import kotlinx.android.synthetic.main.view_explore_covid_empty.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.BasePlace
import app.ui.base.BaseLayoutView

class CovidEmptyView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(
    context,
    attrs,
    0
) {

    override fun getLayoutRes() = R.layout.view_explore_covid_empty

    var territory: BasePlace? = null
        set(value) {
            field = value
            // A null territory or territory type passes an empty string as the format argument, so
            // the message still renders.
            tvMessageECE.text =
                context.getString(
                    R.string.covid_empty_message,
                    field?.territoryType?.getDisplayName(context) ?: ""
                )
        }
}
