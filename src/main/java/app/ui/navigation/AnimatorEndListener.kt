/*
 * Runs an optional callback when an animator finishes; start, cancel and repeat events do nothing.
 */
package app.ui.navigation

import android.animation.Animator

class AnimatorEndListener(
    scrollAnimator: ScrollAnimator,
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {
    /**
     * Android also delivers end after a cancel, so the callback runs for cancelled animations too.
     */
    override fun onAnimationEnd(animator: Animator) { callback?.invoke() }
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
