/*
 * Shows a mixed list of city rows, region rows and title headers; each city or region row has a
 * name, a territory name, an icon and two toggle buttons. getItemViewType maps each Selection
 * subtype to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the item back to that subtype. Taps on a row or on its buttons reach itemSelectedListener
 * as the place id. update replaces the list through a DiffUtil diff.
 */
package app.velrolor.list.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.places.diff.RcItemDiffCallback
import app.places.territory.model.Selection
import app.ui.view.showGone
import app.ui.view.inflate
import app.ui.view.loadImage
import app.ui.view.onClick
import com.bumptech.glide.RequestManager
import kotlinx.android.synthetic.main.row_rc_cities.view.*
import kotlinx.android.synthetic.main.row_rc_regions.view.*
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.markable.VisitedState

/**
 * These are view type constants. Any Selection that is not a city, region or title maps to 3 and
 * gets a divider row.
 */
private const val CITY = 0

private const val REGION = 1

private const val REGION_HEADER = 2

class RcListAdapter(
    private val glideRequestManager: RequestManager,
    val itemSelectedListener: RcItemListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: ArrayList<Selection> = ArrayList()

    override fun getItemCount(): Int = items.size

    /**
     * The view type chosen here decides the holder class, and onBindViewHolder relies on that
     * class to cast items[position]; a mismatch would throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int = when(items[position]) {
        is Selection.CitySelection -> CITY
        is Selection.RegionSelection -> REGION
        is Selection.TitleSelection -> REGION_HEADER
        else -> 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatch is on the holder class, not on the item. A DividerViewHolder matches no branch
        // and binds nothing.
        when (holder) {
            is CityViewHolder -> {
                val citySelection = item as Selection.CitySelection

                with(holder.itemView) {
                    // Listeners are reset on every bind, so a recycled row reports the city it now
                    // shows.
                    setOnClickListener(CityClickListener(holder, citySelection, this@RcListAdapter))

                    tvRCCCity.text = citySelection.city.place.name

                    tvRCCTerritory.text = citySelection.city.place.territoryName
                    tvRCCTerritory.showGone(true)


                    // A null cityIcon falls back to the generic location drawable, which also
                    // serves as the placeholder.
                    imgRCCRegion.loadImage(
                        image = citySelection.city.place.cityIcon
                            ?: R.drawable.ic_location,
                        placeholder = R.drawable.ic_location,
                        glide = glideRequestManager
                    )

                    // action 0 toggles visited, action 1 toggles want-to-visit
                    btnRCCVisit.onClick(true, CityToggleAction(0,
                        holder, citySelection))

                    btnRCCWantVisit.onClick(true, CityToggleAction(1,
                    holder, citySelection))

                    // A null visitedState counts as not visited. Want-to-visit is active only when
                    // the state is exactly WANT_VISIT.
                    btnRCCVisit.setActive(citySelection.city.visitedState?.isVisited() ?: false)
                    btnRCCWantVisit.setActive(
                        citySelection.city.visitedState == VisitedState.WANT_VISIT
                    )
                }
            }
            is RegionViewHolder -> {
                val regionSelection = item as Selection.RegionSelection

                with(holder.itemView) {
                    setOnClickListener(
                        RegionClickListener(holder, regionSelection, this@RcListAdapter)
                    )

                    tvRCRRegion.text = regionSelection.region.place.name

                    tvRCRTerritory.text = regionSelection.region.place.territoryName
                    tvRCRTerritory.showGone(true)

                    // A null regionOutlineRes falls back to ic_region. No RequestManager is passed
                    // here, unlike in the city branch.
                    imgRCRRegion.loadImage(
                        image = regionSelection.region.place.regionOutlineRes
                            ?: R.drawable.ic_region,
                        placeholder = R.drawable.ic_region
                    )

                    // action 0 toggles visited, action 1 toggles want-to-visit
                    btnRCRVisit.onClick(true, RegionToggleAction(0,
                        holder, regionSelection))

                    btnRCRWantVisit.onClick(true, RegionToggleAction(1,
                        holder, regionSelection))

                    // Same rule as for cities: a null state is inactive, and want-to-visit needs
                    // exactly WANT_VISIT.
                    btnRCRVisit.setActive(regionSelection.region.visitedState?.isVisited() ?: false)
                    btnRCRWantVisit.setActive(
                        regionSelection.region.visitedState == VisitedState.WANT_VISIT
                    )
                }
            }
            is HeaderViewHolder -> {
                // Header rows are bound by setting the text of the inflated root view, so that
                // root must be a TextView.
                val header = item as Selection.TitleSelection

                with(holder) {
                    (itemView as TextView).text = header.title
                }
            }
        }
    }

    /**
     * Any view type other than the three constants, which in practice is 3, inflates the divider
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            CITY -> CityViewHolder(parent.inflate(R.layout.row_rc_cities))
            REGION -> RegionViewHolder(parent.inflate(R.layout.row_rc_regions))
            REGION_HEADER -> HeaderViewHolder(parent.inflate(R.layout.row_rc_cities_header))
            else -> DividerViewHolder(parent.inflate(R.layout.row_rc_cities_divider))
        }

    inner class CityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class DividerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun update(list: List<Selection>?) {
        /**
         * The diff is taken against the current items before they are cleared. A null list empties
         * the adapter.
         */
        val diff = DiffUtil.calculateDiff(RcItemDiffCallback(items, list.orEmpty()))
        items.clear()
        items.addAll(list.orEmpty())
        diff.dispatchUpdatesTo(this)
    }

    /** Action 0 toggles visited, 1 want-to-visit. */
    inner class CityToggleAction(private val action: Int, private val holder: RecyclerView.ViewHolder, private val selection: Selection.CitySelection) : () -> Unit {
        /**
         * Any action other than 0 counts as want-to-visit; for example, action 1 calls
         * onCityWantVisitToggled with the city's place id.
         */
        override fun invoke() = selection.city.place.id.let {
            if (action == 0) itemSelectedListener.onCityVisitToggled(it) else itemSelectedListener.onCityWantVisitToggled(it)
        }
    }

    inner class RegionToggleAction(private val action: Int, private val holder: RecyclerView.ViewHolder, private val selection: Selection.RegionSelection) : () -> Unit {
        /**
         * Same mapping for regions: 0 calls onRegionVisitToggled, and any other value calls
         * onRegionWantVisitToggled.
         */
        override fun invoke() = selection.region.place.id.let {
            if (action == 0) itemSelectedListener.onRegionVisitToggled(it) else itemSelectedListener.onRegionWantVisitToggled(it)
        }
    }
}
