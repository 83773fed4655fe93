/*
 * Shows the formattedReligions of an ExploreInfo as one comma-separated line, refreshed each time
 * exploreInfo is assigned.
 */
package world.skratch.app.scenes.explore.details.keyinfo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo

class ExploreKeyInfoSectionReligionsView(context: Context, attrs: AttributeSet?) :
    BaseLayoutView(context, attrs) {

    override fun getLayoutRes() = R.layout.view_explore_keyinfo_section_religions

    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value
            // Visibility depends on the list, not on its names: a non-empty list whose names are
            // all null still passes true, and the text is empty.
            showGone(!value?.formattedReligions.isNullOrEmpty())

            findViewById<TextView>(R.id.tvReligionsSR).text =
                value?.formattedReligions?.mapNotNull { it.name }
                    ?.joinToString(", ", transform = { it })
        }
}
