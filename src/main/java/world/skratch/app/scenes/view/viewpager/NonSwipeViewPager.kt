/*
 * Provides a ViewPager that ignores touch gestures unless swipeable is true, so pages change only
 * from code, and can animate page changes with a fixed duration. Assigning scrollDuration uses
 * reflection to replace ViewPager's private scroller with a FixedDurationScroller, whose
 * startScroll overloads ignore any requested duration. Kotlin does not run the setter for the
 * initializer, so the pager keeps its own scroller until scrollDuration is assigned.
 */
package world.skratch.app.scenes.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import app.animation.getShortAnimationDuration

class NonSwipeViewPager(context: Context, attrs: AttributeSet?) :
    androidx.viewpager.widget.ViewPager(context, attrs) {

    var swipeable = false
    var scroller: FixedDurationScroller? = null
    var scrollDuration: Long = context.getShortAnimationDuration()
        set(value) {
            field = value
            // If reflection fails, the exception is dropped: the field holds the new value, but
            // the pager keeps its previous scroller.
            try {
                // mScroller is private in ViewPager so use Reflection to set value
                val scrollerField =
                    androidx.viewpager.widget.ViewPager::class.java.getDeclaredField("mScroller")
                scrollerField.isAccessible = true
                scroller = FixedDurationScroller(context, DecelerateInterpolator(), value.toInt())
                scrollerField.set(this, scroller)
            } catch (e: Exception) {
            }
        }

    /**
     * Returning false means the pager never takes the gesture from its children while swiping is
     * off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeable) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    /**
     * Returning false leaves the event unconsumed, so a drag cannot move the pages.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeable) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

    inner class FixedDurationScroller(
        context: Context,
        interpolator: Interpolator,
        private val duration: Int
    ) :
        Scroller(context, interpolator) {

        override fun startScroll(
            startX: Int,
            startY: Int,
            dx: Int,
            dy: Int,
            duration: Int
        ) {
            // this.duration is the constructor value, so the duration passed in by the caller is
            // discarded.
            super.startScroll(startX, startY, dx, dy, this.duration)
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
            super.startScroll(startX, startY, dx, dy, duration)
        }
    }
}
