package app.ui.view

import androidx.viewpager.widget.ViewPager

class OnPageScrollListener(private val scrollAction: (position: Int, positionOffset: Float,
                                                      positionOffsetPixels: Int) -> Unit) : ViewPager.j {
    override fun Y(state: Int) {
        // nothing to do
    }
    override fun d0(position: Int) {
        // nothing to do
    }

    /**
     * Forwards every scroll tick unchanged; the other callbacks are ignored.
     */
    override fun U(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            scrollAction(position, positionOffset, positionOffsetPixels)
}
