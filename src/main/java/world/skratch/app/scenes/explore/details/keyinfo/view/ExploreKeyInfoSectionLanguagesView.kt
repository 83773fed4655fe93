/*
 * Shows the languages of an ExploreInfo as one comma-separated line, refreshed each time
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

class ExploreKeyInfoSectionLanguagesView(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs) {
    override fun getLayoutRes() = R.layout.view_explore_keyinfo_section_languages

    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value
            // False for a null info, a null list or an empty list.
            showGone(!value?.languages.isNullOrEmpty())

            // Null names are dropped, so English, null, French renders as "English, French".
            findViewById<TextView>(R.id.tvLanguagesSL).text =
                value?.languages?.mapNotNull { it.name }?.joinToString(", ", transform = { it })
        }
}
