/*
 * Reports a ViewPager position only when a scroll update rests exactly on a page, meaning
 * positionOffset is zero; selection and scroll-state events are ignored.
 */
package app.ui.view

import androidx.viewpager.widget.ViewPager

class OnPageChangedListener(pager: ViewPager, private val callback: (position: Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (positionOffset == 0f) {
            callback(position)
        }
    }
}
