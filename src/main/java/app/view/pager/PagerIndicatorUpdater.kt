/*
 * Forwards pager scroll callbacks to the progress indicator, passing position and offset and
 * dropping offsetPixels.
 */
package app.view.pager

import world.skratch.app.scenes.view.viewpager.PagerProgressIndicator

class PagerIndicatorUpdater(
        private val indicator: PagerProgressIndicator
) : (Int, Float, Int) -> Unit {

    override fun invoke(position: Int, offset: Float, offsetPixels: Int) {
        indicator.updateProgress(position, offset)
    }
}
