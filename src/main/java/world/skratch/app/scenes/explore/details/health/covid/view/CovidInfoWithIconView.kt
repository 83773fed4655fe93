/*
 * Shows one COVID info row with an icon, title and value. The icon and title come from XML
 * attributes at construction. The value drives the text, the chevron and whether the row is
 * enabled.
 */
package world.skratch.app.scenes.explore.details.health.covid.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import kotlinx.android.synthetic.main.view_covid_infowithicon.view.*
import world.skratch.app.R
import app.ui.base.BaseLayoutView
import app.ui.view.show

class CovidInfoWithIconView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(
    context,
    attrs,
    0
) {

    override fun getLayoutRes() = R.layout.view_covid_infowithicon

    var iconRes: Int = 0
        set(value) {
            field = value
            imgIconCI.setImageResource(field)
        }

    /**
     * A property initializer does not run the setter, so white is not applied to the icon until
     * iconTint is assigned.
     */
    var iconTint: Int = Color.WHITE
        set(value) {
            field = value
            imgIconCI.imageTintList = ColorStateList.valueOf(field)
        }


    var title: String? = null
        set(value) {
            field = value
            tvTitleCI.text = field
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CovidInfoWithIconView,
            0, 0
        ).apply {
            try {
                // Index 0 is the icon, defaulting to ic_covid_mask; index 1 is the title, which is
                // null when absent.
                iconRes = getResourceId(
                    0,
                    R.drawable.ic_covid_mask
                )
                title = getString(
                    1
                )
            } finally {
                recycle()
            }
        }
    }

    var value: String? = null
        set(value) {
            // A null value shows the not-available string, hides the chevron and disables the row;
            // any non-null value, even an empty one, enables it.
            field = value
            tvValueCI.text = field
                ?: context.getString(R.string.app_notavailable)

            btnChevronCI.show(field != null)

            isEnabled = field != null
        }
}
