/*
 * Shows a transient banner: before its first frame it is moved above its laid-out spot,
 * animateSlide(true, …) brings it back and schedules a slide-out, and showBanner creates one in an
 * activity's content view and starts the slide-in, optionally through ShowHapticAction.
 */
package app.banner

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.animation.animateTranslationY
import app.animation.getMediumAnimationDuration
import app.ui.base.BaseLayoutView
import app.ui.view.CircularFont
import androidx.core.view.doOnPreDraw
import app.ui.view.show
import app.ui.view.runDelayed
import app.ui.view.getColorCompat
import world.skratch.app.R

class BannerView(
    context: Context,
    private val title: String?,
    private val styledTitle: SpannableString?,
    private val message: String?
) : BaseLayoutView(context) {

    private var savedY = 0f
    var titleFontFamily : CircularFont? = null
    /**
     * The setter applies the colour at once, so assigning after construction recolours the view.
     */
    var backgroundTint = context.getColorCompat(R.color.turquoise)
        set(value) { field = value; setBackgroundColor(value) }
    var iconTint = context.getColorCompat(R.color.turquoise)
    var iconBackgroundTint = context.getColorCompat(R.color.navy)

    var iconRes = R.drawable.ic_tick
        set(value) { field = value; findViewById<ImageView>(R.id.imgBannerIcon).setImageResource(value) }

    init {
        // Runs before the first draw, once height is known, and hides the banner without animation
        // so it is not seen in place first.
        doOnPreDraw {
            savedY = y
            animateSlide(false, false)
        }
        // A plain title wins; styledTitle is shown only when title is null.
        if (title != null) {
            findViewById<TextView>(R.id.tvBannerTitle).text = title
        } else {
            findViewById<TextView>(R.id.tvBannerTitle).text = styledTitle
        }
        findViewById<TextView>(R.id.tvBannerMessage).run {
            text = message
            show(message != null)
        }

    }

    override fun getLayoutRes(): Int =
        R.layout.view_banner

    fun animateSlide(show: Boolean, animate: Boolean) {
        // The hidden offset clears both the banner's height and its original y; for example,
        // height 120 and savedY 0 give -120, which puts its bottom edge at the parent's top.
        val y = if (show) 0f else -(height + savedY)
        if (animate) {
            animateTranslationY(y, context.getMediumAnimationDuration()) {
                if (!show) {
                    // The this. prefix is needed because the Boolean parameter show shadows the
                    // show extension.
                    this.show(false)
                }
            }.start()
        } else {
            setY(y)
        }
        if (show) {
            // Every shown banner schedules its own animated hide, so no caller has to dismiss it.
            runDelayed(4000) { animateSlide(show = false, animate = true) }
        }

    }
}

/**
 * Adds a banner above the activity's content and slides it in; haptic adds a short vibration.
 */
fun Activity.showBanner(title: String, backgroundTint: Int, iconRes: Int, message: String?, haptic: Boolean) {
    val banner = BannerView(this, title, null, message)
    banner.backgroundTint = backgroundTint
    banner.iconRes = iconRes
    findViewById<ViewGroup>(android.R.id.content).addView(banner, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    banner.post {
        if (haptic) ShowHapticAction(banner)() else banner.animateSlide(show = true, animate = true)
    }
}
