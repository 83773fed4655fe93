package app.common.core.support.utils.listeners

import android.animation.ValueAnimator
import world.skratch.app.scenes.view.tabbar.AppTabLayout

/**
 * Moves the tab marker with an animation running from 0 (first tab) to 1 (second tab).
 */
class TabIndicatorUpdater(private val tabView: AppTabLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce Float values; an Int animator fails this cast.
        tabView.updateIndicator(0, animation.animatedValue as Float)
    }
}
