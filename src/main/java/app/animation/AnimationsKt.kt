/*
 * These are extension helpers that build property and value animators for scale, size, tint,
 * translation, rotation and alpha. Most return the animator unstarted, so the caller sets the
 * duration and starts it. animateScaleAndBack is different: it starts two AnimatorSets at once and
 * delays the second by the first's duration, so the shrink begins as the grow ends, and it fires
 * onEnd only after the shrink. The width and height animators do not name a view property; they
 * push each integer frame through setAppWidth or setHeight.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import app.ui.view.setHeight
import app.ui.view.setAppWidth

/**
 * One instance is reused by both sets in animateScaleAndBack.
 */
private val interpolator = AccelerateDecelerateInterpolator()

fun View.animateScaleAndBack(scale: Float = 1.05F, duration: Long = 300, onEnd: (() -> Unit)? = null) {
    // Play scale animation first, followed by a scale back animation
    val scaleAnimation = AnimatorSet().apply {
        // Each ObjectAnimator is given only a target value, so the scale runs from the view's
        // current value to that target.
        playTogether(this@animateScaleAndBack.animateScaleX(scale), this@animateScaleAndBack.animateScaleY(scale))
        this.duration = duration
        interpolator =  app.animation.interpolator
        start()
    }

    // On completion of animation, scale back settings
    AnimatorSet().apply {
        playTogether(this@animateScaleAndBack.animateScaleX(1F), this@animateScaleAndBack.animateScaleY(1F))
        this.duration = duration
        interpolator =  app.animation.interpolator
        // The delay equals the grow duration. With the default 300 ms, the grow runs from 0 to 300
        // ms and the shrink from 300 to 600 ms, so the whole effect takes twice the duration.
        setStartDelay(duration)
        addListener(object : Animator.AnimatorListener {
            // This runs after the shrink, not after the grow. A cancel also reaches it, because
            // Animator.cancel calls onAnimationEnd after onAnimationCancel.
            override fun onAnimationEnd(animation: Animator?) {
                onEnd?.invoke()

            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        start()
    }
}

fun View.animateScaleX(scaleX: Float): ObjectAnimator {
    // With a single value, the animator reads the view's scaleX when it starts and animates from
    // there.
    return ObjectAnimator.ofFloat(this, "scaleX", scaleX)
}

fun View.animateScaleY(scaleY: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "scaleY", scaleY)
}

fun Context.getShortAnimationDuration(): Long {
    // Retrieve the system's default "short" animation time.
    return resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
}

fun Context.getMediumAnimationDuration(): Long {
    // Retrieve the system's default  "medium" animation time.
    return resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
}

fun View.animateWidth(newWidth: Int, currentWidth: Int): ValueAnimator {
    // The start width comes from the caller and is not read from the view, so a wrong currentWidth
    // makes the first frame jump.
    val animator = ValueAnimator.ofInt(currentWidth, newWidth)
    animator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Int
        setAppWidth(value)
    }
    return animator // Returns the animator so that it can be started
}

fun View.animateHeight(newHeight: Int, currentHeight: Int): ValueAnimator {
    val animator = ValueAnimator.ofInt(currentHeight, newHeight)
    animator.addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Int
        setHeight(value)
    }
    return animator // Returns the animator so that it can be started
}

fun ImageView.animateImageTint(newTintColor: Int): ValueAnimator {
    val tint = imageTintList
    // With no tint list, the fade starts from black. With a state list, only its default color is
    // used as the start.
    val currentTintColor = tint?.defaultColor ?: Color.BLACK
    val animation = ValueAnimator.ofObject(ArgbEvaluator(), currentTintColor, newTintColor)
    // Each frame replaces the tint with a single-color list, so any per-state tints are lost while
    // the animation runs.
    animation.addUpdateListener { valueAnimator -> imageTintList = ColorStateList.valueOf(valueAnimator.animatedValue as Int) }
    return animation // Returns the animation so that it can be started
}

fun View.animateTranslationX(newX: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "translationX", newX)
}

fun View.animateTranslationY(newY: Float, duration: Long? = null, onEnd: (() -> Unit)? = null): ObjectAnimator {
    val animator = ObjectAnimator.ofFloat(this, "translationY", newY)
    // A null duration keeps the animator's default duration.
    duration?.let { animator.duration = it }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // This fires on normal completion and also after cancel, since cancel ends the
            // animator.
            onEnd?.invoke()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

    })
    return animator
}

fun View.animateRotation(newRotation: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "rotation", newRotation)
}

fun View.animateAlpha(newValue: Float): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "alpha", newValue)
}


/**
 * Convenience method to load an animation and on complete invoke @param onEnd
 */
fun Context.getAnimation(resourceId: Int, onEnd: (() -> Unit)?): Animation? {
    // A zero resource id returns null instead of loading, so callers must handle a missing
    // animation.
    return if (resourceId != 0) {
        val animation = AnimationUtils.loadAnimation(this, resourceId)
        // This replaces any listener already set on the loaded animation.
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                onEnd?.invoke()
            }

            override fun onAnimationStart(animation: Animation?) {
            }
        })
        animation
    } else null
}
