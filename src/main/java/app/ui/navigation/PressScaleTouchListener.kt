/*
 * Gives touch feedback to clickable views. Pressing dims the view to half alpha and shrinks it to
 * 95%, while release or cancel restores both after a 100 ms delay, each as a 200 ms eased animator
 * set. With scaleOnly set, only the scale animates. It always returns false, so the view still
 * handles the event and its click.
 */
package app.ui.navigation

import android.animation.AnimatorSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import app.animation.animateAlpha
import app.animation.animateScaleX
import app.animation.animateScaleY

class PressScaleTouchListener(
        private val scaleOnly: Boolean
) : View.OnTouchListener {
    private val interpolator = AccelerateDecelerateInterpolator()

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (view == null) {
            return false
        }
        // Disabled views, and views with no click listener, get no feedback.
        if (!view.isEnabled || !view.hasOnClickListeners()) {
            return false
        }
        var alpha: Float? = null
        var scale = 1.0f
        var startDelay = 0L
        // Other actions, such as MOVE, leave alpha null and start no animation.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                alpha = 0.5f
                scale = 0.95f
            }
            MotionEvent.ACTION_UP -> {
                // Scale stays at its default of 1.0, so releasing restores full size.
                alpha = 1f
                startDelay = 100L
            }
            MotionEvent.ACTION_CANCEL -> {
                alpha = 1f
                startDelay = 100L
            }
        }
        if (alpha != null) {
            val alphaAnim = view.animateAlpha(alpha)
            val scaleXAnim = view.animateScaleX(scale)
            val scaleYAnim = view.animateScaleY(scale)
            val animSet = AnimatorSet()
            if (scaleOnly) {
                animSet.playTogether(scaleXAnim, scaleYAnim)
            } else {
                animSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim)
            }
            animSet.duration = 200L
            animSet.startDelay = startDelay
            animSet.interpolator = interpolator
            animSet.start()
        }
        return false
    }
}
