/*
 * Passes each frame's value from an integer ValueAnimator to onUpdate. A non-Int value, such as
 * one from ofFloat, fails the cast.
 */
package app.animation

import android.animation.ValueAnimator

class IntUpdateListener(val onUpdate: (Int) -> Unit,
                        val onEnd: (() -> Unit)? = null) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        onUpdate.invoke((animation?.animatedValue as Int))
    }
}
