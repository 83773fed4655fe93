/*
 * Runs the banner's animated slide-in and, alongside it, a short vibration on the banner's
 * context.
 */
package app.banner

import app.ui.view.vibrate

class ShowHapticAction(private val banner: BannerView) : () -> Unit {
    override fun invoke() {
        banner.animateSlide(show = true, animate = true)
        val vibrationPattern = longArrayOf(0, 30, 30, 30)
        banner.context.vibrate(vibrationPattern)
    }

}
