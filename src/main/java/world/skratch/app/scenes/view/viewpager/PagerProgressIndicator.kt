/*
 * Shows paging progress by resizing the viewTrackPP view to the fraction of pages reached. Scroll
 * events reach the indicator through an OnPageScrollListener built around a PagerIndicatorUpdater,
 * which is given this view. initViews records the track width after the first measure, and
 * updateProgress does nothing until that width is known.
 */
package world.skratch.app.scenes.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.view.pager.PagerIndicatorUpdater
import app.ui.base.BaseLayoutView
import app.ui.view.OnPageScrollListener
import app.ui.view.afterMeasured
import app.ui.view.setAppWidth
import world.skratch.app.R

class PagerProgressIndicator : BaseLayoutView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    private val pageScrollListener = PagerIndicatorUpdater(this)
    private var viewCache: MutableMap<Int, View?>? = null

    /**
     * Recorded once, before any resize, so later progress is scaled from that width and not from
     * the view's current width.
     */
    private var trackWidth: Int? = null

    override fun initViews() {
        findCachedView<View>(R.id.viewTrackPP)?.afterMeasured {
            trackWidth = findCachedView<View>(R.id.viewTrackPP).width
            updateProgress(initialPosition, 0f)
        }
    }

    var viewPager: ViewPager? = null
        set(value) {
            field = value
            if (value != null) {
                value.addOnPageChangeListener(OnPageScrollListener(pageScrollListener))
            }
        }

    /**
     * With 4 pages, position 1 and offset 0.5, the progress is 2/4 + 0.5/4 = 0.625. A 400 px track
     * then becomes 250 px wide.
     */
    fun updateProgress(position: Int, positionOffset: Float) {
        if (trackWidth != null) {
            val pageCount = viewPager?.adapter?.count ?: 0
            val pageCountF = pageCount.toFloat()
            val baseProgress = (position + 1) / pageCountF
            val remainingProgress = positionOffset / pageCountF
            val totalProgress = baseProgress + remainingProgress
            val indicatorWidth = (trackWidth ?: 0) * totalProgress

            findCachedView<View>(R.id.viewTrackPP)!!.setAppWidth(indicatorWidth.toInt())
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.view_pagerindicator_progress
    }

    private fun <T : View?> findCachedView(viewId: Int): T {
        // The map is created on the first lookup and reused after that.
        val cache = viewCache ?: mutableMapOf<Int, View?>().also { viewCache = it }
        return cache.getOrPut(viewId) {
            findViewById(viewId)
        } as T
    }

    companion object {
        private const val initialPosition = 0
    }
}
