/*
 * Backs a two-page switcher: page 0 is a PlacesListFragment and page 1 a TerritorySearchFragment,
 * each created lazily in getItem and kept in a field. getPageCount reads those cached fragments to
 * show a result count only while their search text is not blank. getPageLabel supplies the tab
 * titles from string resources.
 */
package app.velrolor.switcher.pager

import androidx.fragment.app.Fragment
import app.places.territory.model.Selection
import app.places.territory.ui.TerritorySearchFragment
import app.tabpager.CountedPagerAdapter
import alrebex.view.PlacesListFragment
import app.ixrobex.coroutines.rows
import world.skratch.app.R

class RcSwitcherPagerAdapter(
    private val containerFragment: Fragment,
) : CountedPagerAdapter(containerFragment) {

    var citiesFragment: PlacesListFragment? = null
    var regionsFragment: TerritorySearchFragment? = null

    var pageTitle: String? = null

    override fun getPageCount(position: Int): Int? = when (position) {
        0 -> {
            citiesFragment?.run {
                val locationId = viewModel?.searchText

                // No count is shown while the search text is null or blank. Otherwise the count is
                // the size of the territories list, or null if that list has not loaded.
                if (locationId.isNullOrBlank()) null
                else viewModel?.territoriesLiveData?.value?.size
            }
        }
        1 -> {
            regionsFragment?.run {
                val locationId = this.viewModel?.query

                if (locationId.isNullOrBlank()) null
                else {
                    // Only region and city rows are counted, so title rows and any other rows are
                    // left out.
                    this.viewModel?.rows?.count {
                        it is Selection.RegionSelection || it is Selection.CitySelection
                    }
                }
            }
        }
        else -> null
    }

    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment = when (position) {
            0 -> citiesFragment ?: PlacesListFragment().also { citiesFragment = it }
            else -> regionsFragment ?: TerritorySearchFragment().also {
                regionsFragment = it
            }
        }

    override fun getPageLabel(position: Int): String? = when (position) {
        0 -> containerFragment.getString(R.string.rc_world)
        1 -> containerFragment.getString(R.string.rc_regioncities_switcher)
        else -> null
    }

}
