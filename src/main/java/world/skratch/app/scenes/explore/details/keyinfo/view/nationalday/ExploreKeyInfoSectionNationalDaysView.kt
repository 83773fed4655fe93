/*
 * Lists a place's national days as NationalDayView rows under a title, rebuilt whenever
 * exploreInfo is set. The setter passes whether the list has entries to showGone, refills the
 * container, then sets the title. The title getter reads the stored field, so the field must be
 * assigned first.
 */
package world.skratch.app.scenes.explore.details.keyinfo.view.nationalday

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.explore.keyinfo.nationalday.NationalDayView
import app.ui.base.BaseLayoutView
import app.ui.view.matchParentWrapContent
import app.ui.view.showGone
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreInfo

class ExploreKeyInfoSectionNationalDaysView(context: Context, attrSet: AttributeSet?) : BaseLayoutView(context, attrSet) {

    var exploreInfo: ExploreInfo? = null
        set(value) {
            field = value
            this.showGone(!value?.nationalDays.isNullOrEmpty())

            findViewById<LinearLayout>(R.id.nationalDaysContainerSN).removeAllViews()
            value?.nationalDays?.forEach {
                val view = NationalDayView(context)
                view.exploreNationalDay = it
                view.matchParentWrapContent()

                findViewById<LinearLayout>(R.id.nationalDaysContainerSN).addView(view)
            }
            findViewById<TextView>(R.id.tvTitleNationalDaySN).text = title
        }

    private val title: String
        get() {
            // Only a count of exactly one picks the singular string; null info or a null list
            // counts as 0 and, like 2 or more, picks the plural.
            val strRes = if (exploreInfo?.nationalDays?.size ?: 0 == 1) {
                R.string.explore_keyinfo_nationalday_title
            } else {
                R.string.explore_keyinfo_nationalday_title_plural
            }
            return context.getString(strRes)
        }

    override fun getLayoutRes(): Int {
        return R.layout.view_explore_keyinfo_section_nationaldays
    }
}
