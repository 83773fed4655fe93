package common.core.app.features.utils.animation

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

/** Applies an animated Int value as the view's start margin. */
class MarginUpdateListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Needs MarginLayoutParams and an animator of Int values, or the casts throw. requestLayout
     * applies each new margin.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).marginStart = animation.animatedValue as Int
        view.requestLayout()
    }
}
