/*
 * Forwards every ViewPager scroll update, with position, fractional offset and pixel offset, to
 * the given lambda, while page selection and scroll-state changes do nothing at all.
 */
package app.ui.view

import androidx.viewpager.widget.ViewPager

class OnPageScrollListener(private val scrollAction: (position: Int, positionOffset: Float,
                                                      positionOffsetPixels: Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        // nothing to do
    }
    override fun onPageSelected(position: Int) {
        // nothing to do
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            scrollAction(position, positionOffset, positionOffsetPixels)
}
