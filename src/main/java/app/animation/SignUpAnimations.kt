package app.animation

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

/** Counts whole seconds down from [total] to 0 over [total] seconds. */
fun createCountdownAnimator(total: Int, update: (Int) -> Unit, end: () -> Unit): ValueAnimator =
    ValueAnimator.ofInt(total, 0).apply {
        // One second per step: total 5 gives 5000 ms, counting 5, 4, 3, 2, 1, 0 at an even pace.
        duration = total * 1000L
        interpolator = LinearInterpolator()
        // Both listeners get both callbacks.
        addUpdateListener(IntUpdateListener(update, end))
        addListener(EndCallbackListener(update, end))
    }

/** A short horizontal shake that calls [onEnd] when done. */
fun Context.getShakeAnimation(onEnd: () -> Unit): Animation? =
    TranslateAnimation(0f, 10 * resources.displayMetrics.density, 0f, 0f).apply {
        // 400 ms for the whole shake; the 10 dp offset is turned into pixels by the screen
        // density.
        duration = 400
        // Three cycles out and back within those 400 ms.
        interpolator = CycleInterpolator(3f)
        setAnimationListener(AnimationEndListener(onEnd))
    }
