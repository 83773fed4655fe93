/*
 * Passes the end of a view Animation to an optional callback and ignores the start and repeat
 * events.
 */
package app.animation

import android.view.animation.Animation

class AnimationEndListener(val onEnd: (() -> Unit)?) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        onEnd?.invoke()

    }

    override fun onAnimationStart(animation: Animation?) {
    }

}
