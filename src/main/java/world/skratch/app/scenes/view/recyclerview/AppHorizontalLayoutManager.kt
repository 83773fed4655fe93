/*
 * Lays out RecyclerView items in one horizontal, non-reversed row, smooth-scrolls a requested
 * position until its item sits in the middle of the list, and lets callers turn horizontal
 * scrolling off through a flag.
 */
package world.skratch.app.scenes.view.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class AppHorizontalLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    // Scrolls so that the target item ends up centered in the list.
    inner class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Returns the distance from the item's center to the list's center. For example, box
            // 0..1000 (center 500) and item 1200..1400 (center 1300) give -800, which moves the
            // item left by 800 until it is centered.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
            // Gives milliseconds per pixel, so 200 / 400 dpi = 0.5 ms per pixel. Without display
            // metrics the divisor is 1.
            return 200f / (displayMetrics?.densityDpi ?: 1)
        }

    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // Negative positions such as RecyclerView.NO_POSITION (-1) start no scroll.
        if (position > -1) {
            val smoothScroller = CenterSmoothScroller(recyclerView.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    var horizontalScrollEnabled = true

    /**
     * Returning false stops RecyclerView from scrolling this list horizontally in response to
     * touch.
     */
    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }

    override fun canScrollVertically(): Boolean = false

}
