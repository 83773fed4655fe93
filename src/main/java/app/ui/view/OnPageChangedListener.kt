package app.ui.view

import androidx.viewpager.widget.ViewPager

class OnPageChangedListener(pager: ViewPager, private val callback: (position: Int) -> Unit) : ViewPager.j {
    override fun d0(position: Int) {}
    override fun Y(state: Int) {}
    override fun U(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Reports a page only when scrolling settles exactly on it, with offset 0.
        if (positionOffset == 0f) {
            callback(position)
        }
    }
}
