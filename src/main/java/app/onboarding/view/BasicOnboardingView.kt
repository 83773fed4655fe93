/*
 * Displays an onboarding page with a title and an image. Both are given as resource ids and are
 * applied to the inflated layout as soon as each property is set. Setting either one to null keeps
 * the view's current content.
 */
package app.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseLayoutView
import world.skratch.app.R

class BasicOnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseLayoutView(context, null, defStyleAttr) {

    override fun getLayoutRes(): Int = R.layout.view_onboarding_basic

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
