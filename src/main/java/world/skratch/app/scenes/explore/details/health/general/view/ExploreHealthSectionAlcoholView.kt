/*
 * Fills an alcohol section from an ExploreInfo. Assigning exploreInfo stores the value and sets
 * the section's visibility from shouldShowAlcoholSection. It then writes the consumption and
 * purchase ages and an optional additional-info block. All of this work happens in the setter, so
 * the view changes only when the property is assigned.
 */
package world.skratch.app.scenes.explore.details.health.general.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo

class ExploreHealthSectionAlcoholView(
    context: Context, attrs: AttributeSet?
) : BaseLayoutView(context, attrs) {

    override fun getLayoutRes() = R.layout.view_explore_health_section_alcohol

    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value
            // A null info passes false to showGone.
            showGone(value?.shouldShowAlcoholSection() ?: false)

            findViewById<TextView>(R.id.tvAlcoholConsumptionSA).text =
                value?.getFormattedAlcoholConsumptionAge(context)
            findViewById<TextView>(R.id.tvAlcoholPurchaseSA).text =
                value?.getFormattedAlcoholPurchaseAge(context)
            // The additional-info block has its own visibility flag, and its message text is
            // written even when that flag is false.
            findViewById<ConstraintLayout>(R.id.layoutAdditionalInfoSA).let {
                it.showGone(value?.shouldShowAlcoholAdditionalInfo() ?: false)
                findViewById<TextView>(R.id.tvAlcoholAdditionalInfoMessageSA).text =
                    value?.formattedAlcoholAdditionalInfo
            }
        }
}
