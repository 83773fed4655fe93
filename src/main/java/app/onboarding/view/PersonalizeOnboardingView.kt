/*
 * Binds a title and an image on the personalize layout in the same way as a basic page, and null
 * keeps what is shown. With only a Context constructor, it is built in code rather than inflated
 * from XML.
 */
package app.onboarding.view

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class PersonalizeOnboardingView(context: Context) : BaseLayoutView(context, null, 0) {

    override fun getLayoutRes(): Int = R.layout.view_onboarding_personalize

    var titleRes: Int? = null
        set(value) {
            field = value
            value?.let { findViewById<TextView>(R.id.tvOnboardingTitle).setText(it) }
        }

    var imageRes: Int? = null
        set(value) {
            field = value
            value?.let { findViewById<ImageView>(R.id.imgOnboarding).setImageResource(it) }
        }
}
