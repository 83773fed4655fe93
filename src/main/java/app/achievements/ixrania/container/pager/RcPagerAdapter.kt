/*
 * Pager with two tabs for one territory: cities at position 0 and regions at every other position.
 * It creates each page fragment once and keeps it in a field, so updateData can later reach the
 * same fragments' list adapters. Tab titles are read from cityCount and regionCount, which
 * updateData sets before asking the pager to refresh.
 */
package app.achievements.ixrania.container.pager

import androidx.fragment.app.Fragment
import world.skratch.app.R
import app.achievements.ixrania.fragment.IxraNiaFragment
import app.achievements.regions.fragment.RegionListFragment
import app.ui.base.BaseViewBindingFragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.achievements.ixrania.container.model.AchievementRcItem
import app.achievements.ui.ProgressDisplayMode

/**
 * Uses the host's child fragment manager, so the pages belong to the hosting fragment.
 */
class RcPagerAdapter(private val fragment: BaseViewBindingFragment<*>) :
    // behavior 1: only the currently shown page fragment is resumed
    FragmentStatePagerAdapter(fragment.childFragmentManager, 1) {

    /**
     * Null until getItem first asks for that page; after that the same instance is returned each
     * time.
     */
    var citiesFragment: IxraNiaFragment? = null
    var regionsFragment: RegionListFragment? = null

    /**
     * Text shown in parentheses after the tab label; it stays empty until updateData is called.
     */
    var cityCount: String = ""
    var regionCount: String = ""

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            // For example, a regionCount of "4/12" gives the rc_regions string followed by "
            // (4/12)".
            1 -> "${fragment.getString(R.string.rc_regions)} (${regionCount})"
            else -> "${fragment.getString(R.string.rc_cities)} (${cityCount})"
        }
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (citiesFragment == null) {
                    citiesFragment = IxraNiaFragment()
                }
                citiesFragment!!
            }
            else -> {
                if (regionsFragment == null) {
                    regionsFragment = RegionListFragment()
                }
                regionsFragment!!
            }
        }
    }

    override fun getCount(): Int = 2

    /**
     * Stores the two texts, then passes the display mode to each page adapter that already exists
     * and refreshes it.
     */
    fun updateData(citiesRatioText: String, regionsRatioText: String, ratioMode: ProgressDisplayMode) {
        cityCount = citiesRatioText
        regionCount = regionsRatioText
        citiesFragment?.adapter?.apply { displayMode = ratioMode; notifyDataSetChanged() }
        regionsFragment?.adapter?.apply { displayMode = ratioMode; notifyDataSetChanged() }
        // Refreshes the pager itself so the tab titles pick up the new counts.
        notifyDataSetChanged()
    }
}

/**
 * Stores the rows on the fragment and in its list adapter, then redraws the list; a null list is
 * passed on as it is.
 */
fun RegionListFragment.setRegions(items: List<AchievementRcItem>?) {
    regions = items
    adapter.items = items
    adapter.notifyDataSetChanged()
}
