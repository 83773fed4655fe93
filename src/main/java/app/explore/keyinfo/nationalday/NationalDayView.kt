/*
 * View for a national holiday: assigning exploreNationalDay refreshes both the name label and the
 * date label, with the date formatted by the model using this view's Context.
 */
package app.explore.keyinfo.nationalday

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.ui.base.BaseLayoutView
import world.skratch.app.R
import world.skratch.app.services.manager.explore.model.ExploreNationalDay

class NationalDayView(context: Context, set: AttributeSet? = null) : BaseLayoutView(context, set) {

    override fun getLayoutRes() = R.layout.view_explore_keyinfo_nationalday

    var exploreNationalDay: ExploreNationalDay? = null
        set(holiday) {
            field = holiday
            findViewById<TextView>(R.id.tvExploreNationalDayNameKN).text = field?.name
            // With a null holiday both labels are cleared, because the null-propagating calls
            // produce null text.
            findViewById<TextView>(R.id.tvExploreNationalDayDateKN).text = field?.getFormattedDate(context)
        }
}
