/*
 * A labelled button view showing an icon, a title and the name of the current territory. The icon
 * and title can come from XML styled attributes when the view is built, and the territory is
 * assigned later in code.
 */
package world.skratch.app.scenes.explore.covid.passport.view

import android.content.Context
import android.util.AttributeSet
import app.ui.base.BaseLayoutView
import kotlinx.android.synthetic.main.view_covid_passport_button.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.BasePlace

class CovidPassportButton(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    /**
     * The default 0 is never applied to the image, because Kotlin does not run the setter for the
     * initial value.
     */
    var iconRes: Int = 0
        set(value) {
            field = value
            imgButtonIconCPB.setImageResource(value)
        }

    var title: String? = null
        set(value) {
            field = value
            tvButtonTitleCPB?.text = value
        }

    var territory: BasePlace? = null
        set(value) {
            field = value
            tvButtonValueCPB.text = field?.name
        }

    init {
        // Index 0 is read as the icon resource, falling back to ic_location, and index 1 as the
        // title. The finally block recycles the TypedArray even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.CovidPassportButton, 0, 0).run {
            try {
                iconRes = getResourceId(0, R.drawable.ic_location)
                title = getString(1)
            } finally {
                recycle()
            }
        }
    }

    override fun getLayoutRes(): Int = R.layout.view_covid_passport_button
}
