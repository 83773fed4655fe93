/*
 * Fills a tap-water section from an ExploreInfo each time exploreInfo is assigned: visibility
 * follows shouldShowTapWaterSection and the single text shows the formatted safety value.
 */
package world.skratch.app.scenes.explore.details.health.general.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo

class ExploreHealthSectionTapWaterView(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs) {

    override fun getLayoutRes() = R.layout.view_explore_health_section_tapwater

    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value
            // A null info passes false here, and the text below is still set, to null.
            showGone(value?.shouldShowTapWaterSection() ?: false)

            findViewById<TextView>(R.id.tvTapWaterSafetyST).text =
                value?.getFormattedTapWaterSafety(context)
        }
}
