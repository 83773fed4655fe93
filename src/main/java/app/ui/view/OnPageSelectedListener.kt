/*
 * Calls the lambda with the new position whenever the ViewPager selects a page, ignoring scroll
 * events.
 */
package app.ui.view

import androidx.viewpager.widget.ViewPager

class OnPageSelectedListener(pager: ViewPager, private val callback: (position: Int) -> Unit) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) = callback(position)
    override fun onPageScrollStateChanged(state: Int) { }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
}
