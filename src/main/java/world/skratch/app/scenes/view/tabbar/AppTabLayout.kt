/*
 * Draws a two-tab bar whose marker view slides between the two title views, with the marker tint
 * and title colors driven by a fraction from 0 (first tab) to 1 (second tab). An attached
 * ViewPager's page-scroll callbacks feed that fraction into updateIndicator. When no pager is set,
 * animateToTab runs a ValueAnimator over the same range, and its updates go to
 * TabIndicatorUpdater. Title clicks go through TabClickListener, which picks one of these two
 * paths. Titles and colors come from XML attributes in init, and every view is fetched through
 * findCachedView.
 */
package world.skratch.app.scenes.view.tabbar

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.animation.ColorEvaluator
import app.animation.getShortAnimationDuration
import app.common.core.support.utils.listeners.TabIndicatorUpdater
import app.ui.base.BaseLayoutView
import app.ui.view.OnPageScrollListener
import app.ui.view.afterMeasured
import app.ui.view.setAppWidth
import world.skratch.app.R

class AppTabLayout(context: Context, attrs: AttributeSet?) : BaseLayoutView(context, attrs, 0) {

    /**
     * Every assignment, including one with the same value, reports the new position to
     * onPositionChangedListener.
     */
    private var currentPosition: Int = 0
        set(value) {
            field = value
            onPositionChangedListener?.invoke(value)
        }

    /**
     * Each assignment registers another scroll listener that forwards page position and offset to
     * updateIndicator. A pager set earlier keeps its listener.
     */
    var viewPager: ViewPager? = null
        set(value) {
            field = value
            if(value != null) {
                value.addOnPageChangeListener(
                    OnPageScrollListener { position, positionOffset, _ ->
                        updateIndicator(position, positionOffset)
                    })
            }
        }

    var onPositionChangedListener: ((position: Int) -> Unit)? = null

    var title1: String? = null
        set(value) {
            field = value
            findCachedView<TextView>(R.id.tvTitle1).text = value
        }

    var title2: String? = null
        set(value) {
            field = value
            findCachedView<TextView>(R.id.tvTitle2).text = value
        }

    private val interpolator = LinearInterpolator()
    private val colorEvaluator = ColorEvaluator()

    /**
     * Recolors only the title of the current tab (0 or 1). The other title keeps its color until
     * the next updateIndicator call.
     */
    var activeTitleColor = INACTIVE_COLOR
        set(value) {
            field = value
            if (currentPosition == 0) {
                findCachedView<TextView>(R.id.tvTitle1).setTextColor(value)
            } else if (currentPosition == 1) {
                findCachedView<TextView>(R.id.tvTitle2).setTextColor(value)
            }
        }

    /**
     * Retints the marker only while tab 0 is current, because at fraction 0 the marker shows this
     * color.
     */
    var backgroundColor1 = DEFAULT_BACKGROUND_COLOR
        set(value) {
            field = value

            if (currentPosition == 0) {
                findCachedView<View>(R.id.viewMarker).backgroundTintList =
                    ColorStateList.valueOf(value)
            }
        }

    /**
     * Follows the same rule as backgroundColor1, for tab 1.
     */
    var backgroundColor2 = DEFAULT_BACKGROUND_COLOR
        set(value) {
            field = value

            if (currentPosition == 1) {
                findCachedView<View>(R.id.viewMarker).backgroundTintList =
                    ColorStateList.valueOf(value)
            }
        }

    /**
     * Paints both titles and overwrites any active color. For that reason init assigns
     * activeTitleColor after this.
     */
    var titleColor = INACTIVE_COLOR
        set(value) {
            field = value
            findCachedView<TextView>(R.id.tvTitle1).setTextColor(value)
            findCachedView<TextView>(R.id.tvTitle2).setTextColor(value)
        }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AppTabLayout,
            0, 0
        )

        try {
            // The setters write straight into the views, so these assignments also display the
            // attribute values.
            title1 = a.getString(R.styleable.AppTabLayout_tab_title_1)
            title2 = a.getString(R.styleable.AppTabLayout_tab_title_2)
            backgroundColor1 = a.getColor(
                R.styleable.AppTabLayout_tab_background_color_1,
                DEFAULT_BACKGROUND_COLOR
            )
            backgroundColor2 = a.getColor(
                R.styleable.AppTabLayout_tab_background_color_2,
                DEFAULT_BACKGROUND_COLOR
            )
            titleColor = a.getColor(R.styleable.AppTabLayout_tab_title_color, INACTIVE_COLOR)
            // This must come after titleColor. titleColor paints both titles, and this then
            // repaints the title of currentPosition, which is 0 here, so tvTitle1 starts active.
            activeTitleColor = a.getColor(
                R.styleable.AppTabLayout_tab_active_title_color,
                0xFFFFFFFF.toInt()
            )
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle()
        }
    }

    override fun initViews() {
        findCachedView<TextView>(R.id.tvTitle1).afterMeasured {

            // The marker takes the first title's width and keeps that width when it moves under
            // the second title.
            findCachedView<View>(R.id.viewMarker).setAppWidth(findCachedView<TextView>(R.id.tvTitle1).width.toFloat().toInt())

            // Places the marker for the pager's current page, or for tab 0 without a pager, with
            // no partial offset.
            updateIndicator(viewPager?.currentItem ?: 0, 0f)
        }
    }

    override fun onPostInit() {
        findCachedView<TextView>(R.id.tvTitle1).setOnClickListener(TabClickListener(0, this))
        findCachedView<TextView>(R.id.tvTitle2).setOnClickListener(TabClickListener(1, this))
    }

    internal fun updateIndicator(position: Int, positionOffset: Float) {
        // Combines page index and offset into one fraction. Page 0 at offset 0.25 gives 0.25, and
        // page 1 at offset 0 gives 1.
        val position = position + positionOffset
        val t1x = findCachedView<TextView>(R.id.tvTitle1).x
        val dist = findCachedView<TextView>(R.id.tvTitle2).x - t1x
        // LinearInterpolator returns its input unchanged, so the marker moves linearly. With
        // tvTitle1 at x=40 and tvTitle2 at x=240, a fraction of 0.25 puts it at 40 + 0.25 * 200 =
        // 90.
        val newPos = t1x + interpolator.getInterpolation(position) * dist
        findCachedView<View>(R.id.viewMarker).x = newPos

        val color = colorEvaluator.evaluate(backgroundColor1, backgroundColor2, position)
        findCachedView<View>(R.id.viewMarker).backgroundTintList = ColorStateList.valueOf(color)

        // The two title calls pass activeTitleColor and titleColor in opposite orders, so for any
        // fraction the titles get mirrored colors.
        val color1 = colorEvaluator.evaluate(activeTitleColor, titleColor, position)
        findCachedView<TextView>(R.id.tvTitle1).setTextColor(color1)

        val color2 = colorEvaluator.evaluate(titleColor, activeTitleColor, position)
        findCachedView<TextView>(R.id.tvTitle2).setTextColor(color2)
    }

    override fun getLayoutRes() = R.layout.view_tab

    companion object {
        /**
         * Semi-transparent white, used as the marker tint for either tab when its attribute is
         * missing.
         */
        val DEFAULT_BACKGROUND_COLOR = Color.parseColor("#33FFFFFF")
        const val INACTIVE_COLOR = 0xFFFFFFFF.toInt()

        /**
         * Animates the fraction from 1 to 0 for tab 0, or from 0 to 1 for tab 1. The start value
         * depends only on the target, not on where the marker currently is.
         */
        fun animateToTab(tabView: AppTabLayout, position: Int) {
            val animator = ValueAnimator.ofFloat(
                if(position == 0) 1f else 0f,
                if (position == 0) 0f else 1f
            )
                animator.addUpdateListener(TabIndicatorUpdater(tabView))
                animator.duration =
                    tabView.context.getShortAnimationDuration()
                animator.start()

            // This is set as the animation starts, not when it ends, so onPositionChangedListener
            // fires at once.
            tabView.currentPosition = position
        }


    }

    // Switches the pager if one is attached, otherwise animates the marker itself.
    class TabClickListener(private val position: Int, private val tab: AppTabLayout) :
        View.OnClickListener {
        override fun onClick(v: View?) {
            when (position) {
                0 -> {
                    // With a pager, changing its page moves the marker through the pager's scroll
                    // listener and leaves currentPosition unchanged. Without a pager, clicking the
                    // tab that is already current does nothing.
                    val viewPager = tab.viewPager
                    if (viewPager != null) {
                        viewPager.currentItem = 0
                    } else if (tab.currentPosition != 0) {
                        animateToTab(tab, 0)
                    }
                }
                1 -> {
                    val viewPager = tab.viewPager
                    if (viewPager != null) {
                        viewPager.currentItem = 1
                    } else if (tab.currentPosition != 1) {
                        animateToTab(tab, 1)
                    }
                }
                else -> throw NullPointerException()
            }
        }
    }

    private var viewCache: HashMap<Int, View?>? = null

    // Looks views up once by id and keeps them for later calls.
    fun <T : View?> findCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A lookup that finds nothing is stored as null, so the next call searches again.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        // The cast is unchecked, so asking for the wrong view type fails only where the result is
        // used.
        @Suppress("UNCHECKED_CAST")
        return view as T
    }


}
