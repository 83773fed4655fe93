/*
 * Splits the airport list across ViewPager pages of four. Each page is a fresh AirportPageView
 * given its slice of the list and the shared click callback.
 */
package app.explore.transport.airport

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import world.skratch.app.services.manager.explore.model.ExploreAirport
import kotlin.math.ceil
import kotlin.math.min

class AirportPagerAdapter(
    private val context: Context,
    private val onAirportClickedListener: ((ExploreAirport) -> Unit)
) : PagerAdapter() {

    var airports: List<ExploreAirport>? = null

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    // Each page shows up to four airports
    override fun getCount(): Int {
        // For 9 airports, 9 / 4.0 = 2.25, which rounds up to 3 pages. A null or empty list gives 0
        // pages.
        return ceil((airports?.size ?: 0) / 4.0).toInt()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = AirportPageView(container.context)
        itemView.onAirportClickedListener = onAirportClickedListener
        val start = position * 4
        // Clamped to the list size so the last page takes only the remainder. For 9 airports, page
        // 2 spans index 8 up to 9.
        val endExclusive = min(start + 4, airports?.size ?: 0)
        itemView.airports = airports?.subList(start, endExclusive)
        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        // Reporting every page as changed makes notifyDataSetChanged rebuild all pages, so a new
        // airports list appears.
        return POSITION_NONE
    }
}
