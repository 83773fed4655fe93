/*
 * An Animator listener that calls the optional onEnd once an animation ends, including after a
 * cancel, and ignores the other events.
 */
package app.animation

import android.animation.Animator

class EndCallbackListener(val onUpdate: (Int) -> Unit,
                          val onEnd: (() -> Unit)? = null) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        onEnd?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    override fun onAnimationStart(animation: Animator?) {
    }

}
