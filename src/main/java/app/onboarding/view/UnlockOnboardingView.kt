/*
 * Shows a country unlock page with a welcome title, the country name and a flag loaded by asset
 * name. Each value is pushed to its view when its property is set.
 */
package app.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.loadImage
import world.skratch.app.R

class UnlockOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLayoutView(context, null, defStyleAttr) {

    override fun getLayoutRes(): Int = R.layout.view_onboarding_unlock

    /**
     * Unlike the flag, a null title clears the text, and countryName behaves the same way.
     */
    var title: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvWelcome).text = value
        }

    /**
     * A null name leaves the current flag in place; otherwise the image is loaded with a
     * placeholder drawable passed along.
     */
    var flagAssetName: String? = null
        set(value) {
            field = value
            value?.let {
                findViewById<ImageView>(R.id.imgFlag).loadImage(
                    image = value,
                    placeholder = R.drawable.ic_flag_placeholder
                )
            }
        }

    var countryName: String? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvCountry).text = value
        }
}
