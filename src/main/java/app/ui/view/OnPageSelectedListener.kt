package app.ui.view

import androidx.viewpager.widget.ViewPager

class OnPageSelectedListener(pager: ViewPager, private val callback: (position: Int) -> Unit) : ViewPager.j {
    /**
     * Reports each newly selected page.
     */
    override fun d0(position: Int) = callback(position)
    override fun Y(state: Int) { }
    override fun U(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
}
