/*
 * Shows one emergency service row. Its icon and title come from XML attributes at construction,
 * and value holds the phone number. The row hides itself when the number is null or empty, and a
 * click opens the dialer for that number.
 */
package world.skratch.app.scenes.explore.details.emergency.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import kotlinx.android.synthetic.main.view_explore_emergency_phonenumber.view.*
import world.skratch.app.R
import app.ui.base.BaseLayoutView
import app.ui.view.onClick
import app.ui.view.showGone

class ExploreEmergencyPhoneNumberView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(
    context,
    attrs
) {

    override fun getLayoutRes() = R.layout.view_explore_emergency_phonenumber

    private var iconRes: Int = 0
        set(value) {
            field = value
            imgEmergencyServiceIconEP.setImageResource(field)
        }


    private var title: String? = null
        set(value) {
            field = value
            tvEmergencyServiceTitleEP.text = field
        }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ExploreEmergencyPhoneNumberView,
            0, 0
        ).apply {
            // Attributes are read by index 0 and 1 of the styleable. A missing icon falls back to
            // ic_police, and a missing title becomes null. recycle sits in finally so the
            // TypedArray is released even if reading fails.
            try {
                iconRes = getResourceId(
                    0,
                    R.drawable.ic_police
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
            field = value
            // For example, null or an empty string makes the row gone, while any non-empty number
            // shows it.
            showGone(!(field.isNullOrEmpty()))
            tvEmergencyServiceNumberEP.text = field
        }

    override fun onPostInit() {
        onClick {
            // The number is read at click time; nothing happens if it is null or if the context is
            // not an Activity.
            val phoneNumber = value

            phoneNumber?.let { safePhoneNumber ->
                // Opens the dialer with the number filled in
                (this.context as? Activity)?.apply {
                    val number = Uri.parse("tel:$safePhoneNumber")
                    val callIntent = Intent(Intent.ACTION_DIAL, number)
                    this.startActivity(callIntent)
                }
            }
        }
    }
}
