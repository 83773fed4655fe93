/*
 * Animates a NestedScrollView's scrollY along an accelerate-decelerate curve and keeps scroll
 * state flags that small wrapper classes toggle.
 */
package app.ui.navigation

import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.widget.NestedScrollView

class ScrollAnimator(
    val scrollView: NestedScrollView,
    private val duration: Long
) {
    private val interpolator = AccelerateDecelerateInterpolator()

    var savedScrollY: Int? = null
    var animator: ObjectAnimator? = null

    var hasPendingScroll = false

    var scrollEnabled = false
        set(value) { field = value }

    /** Animate smooth scroll to target Y */
    fun animateScrollTo(targetY: Int, endAction: (() -> Unit)?) {
        // Nothing animates until savedScrollY is set; here it is only checked for null, not used
        // as the start.
        if (savedScrollY == null) {
            return
        }
        // Cancelling first stops two animators driving scrollY at once; the old end callback still
        // fires.
        animator?.cancel()
        animator = null

        animator = ObjectAnimator.ofInt(scrollView, "scrollY", targetY).apply {
            this.duration = this@ScrollAnimator.duration
            interpolator = this@ScrollAnimator.interpolator
            addListener(AnimatorEndListener(this@ScrollAnimator, endAction))
        }
        animator?.start()
    }

    /** Starts the down-and-up scrolling unless it is already pending. */
    fun maybeStartScrollTimer() {
        // The flag blocks posting a second runnable; this method never clears it.
        if (!hasPendingScroll) {
            hasPendingScroll = true
            scrollView.post(ScrollPostRunnable(this))
        }
    }
}
