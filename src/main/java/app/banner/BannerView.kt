package app.banner

import android.content.Context
import android.text.SpannableString
import android.widget.TextView
import app.animation.animateTranslationY
import app.animation.getMediumAnimationDuration
import app.ui.base.BaseLayoutView
import app.ui.view.CircularFont
import app.ui.view.doOnPreDraw
import app.ui.view.hide
import app.ui.view.runDelayed
import app.ui.view.setShown
import app.util.getColorCompat
import world.skratch.app.R

/**
 * Shows the title, or the styled title when the title is null; the message line is shown only when
 * the message is non-null.
 */
class BannerView(
    context: Context,
    private val title: String?,
    private val styledTitle: SpannableString?,
    private val message: String?
) : BaseLayoutView(context) {

    private var savedY = 0f
    var titleFontFamily : CircularFont? = null
    var backgroundTint = context.getColorCompat(R.color.turquoise)
    var iconTint = context.getColorCompat(R.color.turquoise)
    var iconBackgroundTint = context.getColorCompat(R.color.navy)

    var iconRes = R.drawable.ic_tick

    init {
        // The y position is known only after layout, so it is saved before the first draw and the
        // banner is moved off-screen without animation.
        doOnPreDraw {
            savedY = y
            animateSlide(false, false)
        }
        if (title != null) {
            findViewById<TextView>(R.id.tvBannerTitle).text = title
        } else {
            findViewById<TextView>(R.id.tvBannerTitle).text = styledTitle
        }
        findViewById<TextView>(R.id.tvBannerMessage).run {
            text = message
            setShown(message != null)
        }

    }

    override val layoutRes: Int
        get() = R.layout.view_banner

    fun animateSlide(show: Boolean, animate: Boolean) {
        // Moving up by the height plus the saved offset puts the bottom edge above the top of the
        // parent.
        val y = if (show) 0f else -(height + savedY)
        if (animate) {
            animateTranslationY(y, context.getMediumAnimationDuration()) {
                // Hide only after the slide-out ends, so the exit animation stays visible.
                if (!show) {
                    hide()
                }
            }.start()
        } else {
            setY(y)
        }
        // Every show queues an animated hide after 4000 ms, whether or not the slide-in was
        // animated.
        if (show) {
            runDelayed(4000) { animateSlide(show = false, animate = true) }
        }

    }
}
