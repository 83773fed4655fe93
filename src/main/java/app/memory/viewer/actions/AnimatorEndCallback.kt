/*
 * Adapts an optional callback to Animator.AnimatorListener and runs it only from onAnimationEnd;
 * start, repeat and cancel do nothing.
 */
package app.memory.viewer.actions

import android.animation.Animator
import world.skratch.app.scenes.memory.memoryviewer.ui.MemoryViewerActivity

class AnimatorEndCallback(
    activity: MemoryViewerActivity,
    animated: Boolean,
    private val callback: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationStart(animation: Animator) {}

    /**
     * A null callback makes this a no-op.
     */
    override fun onAnimationEnd(animation: Animator) {
        callback?.invoke()
    }
}
