/*
 * Draws one dot per page of a ViewPager in the llMain layout and highlights the dot of the
 * selected page. Assigning viewPager registers a listener that forwards onPageSelected to
 * updateSelection. It also rebuilds the dots from the adapter's count at that moment and marks the
 * current item. The dots list holds the dot views in page order, so a list index equals a page
 * position.
 */
package world.skratch.app.scenes.view.viewpager

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import world.skratch.app.R

/**
 * Dot indicator for the pages of a ViewPager
 */
class PagerDotIndicatorView : BaseLayoutView {

    /**
     * Kotlin runs the property initializers before this body, so the colours read here are not
     * overwritten by the -1 defaults below. Index 0 of the styleable is the active colour and
     * index 1 is the inactive colour.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.PagerIndicatorView, 0, 0
        )
        try {
            activeColor = typedArray.getColor(0, -1)
            inactiveColor = typedArray.getColor(1, -1)
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Caches findViewById results by id, so setupDots does not search the hierarchy on every dot
     * it adds.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Converted from dp to pixels once, at construction.
     */
    private val dotSizePx = dpToPx(8f).toInt()
    private val dotSpacingPx = dpToPx(14f).toInt()

    private val dimAlpha = 0.5f
    private val activeAlpha = 1.0f

    @ColorInt
    var inactiveColor: Int = -1

    @ColorInt
    var activeColor: Int = -1

    private var dots = mutableListOf<View>()

    /**
     * A null pager leaves no dots. A later change in the adapter's page count is not shown until
     * viewPager is assigned again.
     */
    var viewPager: ViewPager? = null
        set(value) {
            field = value
            if (value != null) {
                val pageChangeListener: ViewPager.OnPageChangeListener =
                    object : ViewPager.OnPageChangeListener {
                        override fun onPageSelected(position: Int) {
                            updateSelection(position)
                        }

                        override fun onPageScrollStateChanged(state: Int) {}
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {
                        }
                    }
                value.addOnPageChangeListener(pageChangeListener)
            }

            setupDots(value?.adapter?.count ?: 0)
            // With no pager this falls back to position 0.
            updateSelection(value?.currentItem ?: initialPosition)
        }

    private fun setupDots(count: Int) {
        findCachedView<LinearLayout>(R.id.llMain).removeAllViews()
        // Clears the list so that indexes restart at 0 and match the rebuilt children.
        dots.removeAll { true }

        for (i in 0 until count) {
            val v = View(context)
            v.background = ContextCompat.getDrawable(context, R.drawable.dot)!!
            v.alpha = dimAlpha
            val margin = ViewGroup.MarginLayoutParams(dotSizePx, dotSizePx)
            // Only dots after the first get a left margin, so the spacing falls between dots.
            // Three dots take 8 + 14 + 8 + 14 + 8 = 52 dp.
            margin.leftMargin = if (i == 0) 0 else dotSpacingPx
            v.layoutParams = margin
            findCachedView<LinearLayout>(R.id.llMain).addView(v)

            dots.add(v)
        }
    }

    /**
     * Given position 1 with three dots, dot 1 gets full alpha and the active tint, and dots 0 and
     * 2 are dimmed. A position outside 0 until dots.size leaves every dot dimmed.
     */
    fun updateSelection(position: Int) {
        for (i in 0 until dots.size) {
            val view = dots[i]
            view.alpha = if (i == position) activeAlpha else dimAlpha
            view.backgroundTintList = (i.takeIf { it == position }
                ?.let { activeColor }
                ?: inactiveColor)
                .let { ColorStateList.valueOf(it) }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_pagerindicator_dot
    }

    /**
     * The cast is unchecked. getOrPut calls findViewById again for an id whose cached value is
     * null.
     */
    private fun <T : View?> findCachedView(viewId: Int): T = viewCache.getOrPut(viewId) {
        findViewById(viewId)
    } as T

    companion object {
        private const val initialPosition = 0
    }
}
