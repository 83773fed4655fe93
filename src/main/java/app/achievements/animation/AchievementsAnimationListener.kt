/*
 * Drives a three-stage animation from the end of a triggering animation by nesting listeners. Each
 * stage's end callback attaches the next stage's listener and then starts that stage, so the first
 * two sets never overlap. The final stage differs: the shine reset and onFinished run right after
 * thirdSet starts.
 */
package app.achievements.animation

import android.animation.Animator
import android.animation.AnimatorSet
import world.skratch.app.scenes.achievements.view.AchievementsButton

/**
 * When the animation it listens to ends, plays [firstSet], then [secondSet]; after that starts
 * [thirdSet], resets the button's shine and calls [onFinished].
 */
class AchievementsAnimationListener(private val button: AchievementsButton,
                                    private val firstSet: AnimatorSet,
                                    private val secondSet: AnimatorSet,
                                    private val thirdSet: AnimatorSet,
                                    private val onFinished: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    /**
     * Each listener is attached inside the previous stage's end callback, so a set gets its
     * follow-on listener only once the chain reaches it. Android also calls onAnimationEnd after a
     * cancel, so a cancelled stage still moves the chain forward.
     */
    override fun onAnimationEnd(animator: Animator) {
        firstSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                secondSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        // onFinished runs as soon as thirdSet starts, not when it ends, so callers
                        // are notified while the third set is still playing.
                        thirdSet.start()
                        button.resetShineTranslation()
                        onFinished()
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
                secondSet.start()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        firstSet.start()
    }
}
