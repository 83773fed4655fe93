/*
 * Supplies the pager's two tabs: position 0 is a cities list and position 1 a regions list. Each
 * is created lazily, cached in a public field and given the country code under key_territory_id.
 * The cached fragments let the hosting fragment reach them later for filtering. getPageCount reads
 * their view models to show a result count beside a tab only while that tab has a non-blank search
 * query.
 */
package app.scenes.ixrania.pager.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.places.cities.model.CityListItem
import app.places.cities.ui.CitiesFragment
import app.di.provider.sync.regionsData
import app.tabpager.CountedPagerAdapter
import regions.list.ui.RegionListFragment
import world.skratch.app.R

class IxraNiaPagerAdapter(private val containerFragment: Fragment, private val countryCode: String) : CountedPagerAdapter(containerFragment) {

    var regionsFragment: RegionListFragment? = null
    var citiesFragment: CitiesFragment? = null
    var territoryFilter: String? = null

    /**
     * Any position other than 1 returns the cities fragment, so position 0 and out-of-range values
     * share it; after creation the same instance is returned on every call.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 1) {
            if (regionsFragment == null) {
                regionsFragment = RegionListFragment()
                val args = Bundle()
                args.putString("key_territory_id", countryCode)
                regionsFragment!!.arguments = args
            }
            regionsFragment!!
        } else {
            if (citiesFragment == null) {
                citiesFragment = CitiesFragment()
                val args = Bundle()
                args.putString("key_territory_id", countryCode)
                citiesFragment!!.arguments = args
            }
            citiesFragment!!
        }
    }

    override fun getPageLabel(position: Int): String? {
        return when(position) {
            0 -> containerFragment.getString(R.string.rc_cities)
            1 -> containerFragment.getString(R.string.rc_regions)
            else -> null
        }
    }

    override fun getCount(): Int {
        return 2
    }

    /**
     * Example: with query "par" on the cities tab and items holding 3 CityItem entries among other
     * list items, this returns 3; a blank query or a fragment not yet created gives null.
     */
    override fun getPageCount(position: Int): Int? {
        return if (position == 0 && citiesFragment?.let { !it.viewModel?.searchQuery.isNullOrBlank() } == true) {
            citiesFragment?.let { frag ->
                frag.viewModel?.items?.value?.count {
                    it is CityListItem.CityItem
                }
            }
        } else if (position == 1 && regionsFragment?.let { !it.viewModel?.searchQuery.isNullOrBlank() } == true) {
            regionsFragment?.viewModel?.regionsData?.value?.size
        } else {
            null
        }
    }
}
