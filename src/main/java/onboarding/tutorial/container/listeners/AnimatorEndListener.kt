/*
 * Reduces an animator listener to one callback, which runs from onAnimationEnd. The start, repeat
 * and cancel hooks do nothing.
 */
package onboarding.tutorial.container.listeners

import android.animation.Animator
import android.animation.ObjectAnimator
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialTooltipView

class AnimatorEndListener(
    view: TutorialTooltipView,
    first: ObjectAnimator,
    second: ObjectAnimator,
    private val callback: () -> Unit,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    /**
     * A cancelled Android animator also reports its end, so the callback runs after a cancel too.
     */
    override fun onAnimationEnd(animator: Animator) {
        callback()
    }

    override fun onAnimationCancel(animator: Animator) {
    }
}
