/*
 * Shows a place's dial code and one MobileOperatorView per mobile operator, all refreshed each
 * time exploreInfo is assigned. The views come from the layout named in getLayoutRes, so the
 * setter finds them by id.
 */
package world.skratch.app.scenes.explore.details.keyinfo.view.communication

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.explore.keyinfo.operator.MobileOperatorView
import app.ui.base.BaseLayoutView
import app.ui.view.matchParentWrapContent
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo

class ExploreKeyInfoSectionCommunicationView(context: Context, attrSet: AttributeSet?) : BaseLayoutView(context, attrSet) {
    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value

            findViewById<TextView>(R.id.tvDialCodeSC).text = value?.formattedDialCode

            // Clearing first keeps repeated assignments from stacking operator rows; null info or
            // a null operator list leaves the container empty.
            findViewById<LinearLayout>(R.id.mobileOperatorsContainer).removeAllViews()
            value?.mobileOperators?.forEach {
                val view = MobileOperatorView(context)
                view.mobileOperator = it
                view.matchParentWrapContent()

                findViewById<LinearLayout>(R.id.mobileOperatorsContainer).addView(view)
            }
        }


    override fun getLayoutRes(): Int {
        return R.layout.view_explore_keyinfo_section_communication
    }
}
