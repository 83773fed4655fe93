/*
 * Runs a staged animation sequence off the end of a triggering animation, wiring each stage from
 * the previous stage's end callback. Only firstSet, secondSet and thirdSet gate progress. lastSet
 * is fired alongside secondSet and nothing waits for it, so it may still be running when thirdSet
 * begins or onFinished runs. onFinished is tied to thirdSet's end.
 */
package app.achievements.animation

import android.animation.Animator
import android.animation.AnimatorSet

/**
 * When the animation it listens to ends, plays [firstSet], then [secondSet] together with
 * [lastSet] (started after 200 ms), then [thirdSet] (started after 1 s) and finally calls
 * [onFinished].
 */
class ChainedAnimatorListener(private val firstSet: AnimatorSet,
                              private val secondSet: AnimatorSet,
                              private val thirdSet: AnimatorSet,
                              private val onFinished: () -> Unit,
                              private val lastSet: AnimatorSet) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        firstSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                secondSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}

                    override fun onAnimationEnd(animator: Animator) {
                        thirdSet.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}

                            override fun onAnimationEnd(animator: Animator) {
                                onFinished()
                            }

                            override fun onAnimationCancel(animator: Animator) {}

                            override fun onAnimationRepeat(animator: Animator) {}
                        })
                        // The delay is stored on thirdSet itself, so it applies to later starts
                        // too. It is counted from secondSet's end, not lastSet's.
                        thirdSet.startDelay = 1000
                        thirdSet.start()
                    }

                    override fun onAnimationCancel(animator: Animator) {}

                    override fun onAnimationRepeat(animator: Animator) {}
                })
                secondSet.start()
                // lastSet begins 200 ms after secondSet. For example, if secondSet lasts 500 ms,
                // thirdSet starts 500 + 1000 = 1500 ms from here, however long lastSet runs.
                lastSet.startDelay = 200
                lastSet.start()
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
        firstSet.start()
    }
}
