/*
 * Shows one PlugTypeView per plug type of a place, rebuilt on every assignment of exploreInfo,
 * with whether the plug list is non-empty passed to showGone for the whole section.
 */
package world.skratch.app.scenes.explore.details.keyinfo.view.plugtypes

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.explore.keyinfo.plugtype.PlugTypeView
import app.ui.base.BaseLayoutView
import app.ui.view.matchParentWrapContent
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo

class ExploreKeyInfoSectionPlugsView(context: Context, attrSet: AttributeSet?) : BaseLayoutView(context, attrSet) {
    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value
            this.showGone(!value?.plugTypes.isNullOrEmpty())
            // Removing old rows first makes a reassignment replace the rows rather than append to
            // them; a null or empty list leaves the container empty.
            findViewById<LinearLayout>(R.id.plugTypesContainer).removeAllViews()
            value?.plugTypes?.forEach {
                val view = PlugTypeView(context)
                view.plugType = it
                view.matchParentWrapContent()

                findViewById<LinearLayout>(R.id.plugTypesContainer).addView(view)
            }
        }

    override fun getLayoutRes(): Int {
        return R.layout.view_explore_keyinfo_section_plugs
    }
}
