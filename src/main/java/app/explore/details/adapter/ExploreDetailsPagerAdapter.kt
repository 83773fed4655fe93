/*
 * Supplies the pages of the explore details pager. Positions 0 to 3 are fixed key info, health,
 * transport and emergency screens, and any later position gets a placeholder built from its tab in
 * items. Each fragment is made on first request and cached by position, so that position returns
 * the same instance afterwards.
 */
package app.explore.details.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.base.BaseViewBindingFragment
import explore.details.placeholder.ExploreDetailsPlaceholderFragment
import explore.details.transport.ExploreTransportFragment
import app.explore.emergency.ExploreEmergencyFragment
import app.explore.health.container.ExploreHealthContainerFragment
import explore.keyinfo.ui.ExploreKeyInfoFragment
import world.skratch.app.scenes.explore.details.container.tabs.model.ExploreTab
import androidx.fragment.app.FragmentStatePagerAdapter

class ExploreDetailsPagerAdapter(
        fragment: BaseViewBindingFragment<*>
) : FragmentStatePagerAdapter(fragment.childFragmentManager, 1 /* resume only the current fragment */) {

    /**
     * Entries are only added, never removed, so a cached page outlives later changes to items.
     */
    private val fragmentCache: HashMap<Int, Fragment> = HashMap()

    var items: List<ExploreTab>? = null

    override fun getItem(position: Int): Fragment {
        if (fragmentCache[position] == null) {
            fragmentCache[position] = when (position) {
                0 -> ExploreKeyInfoFragment()
                1 -> ExploreHealthContainerFragment()
                2 -> ExploreTransportFragment()
                3 -> ExploreEmergencyFragment()
                else -> {
                    // Indexes items by pager position, so position 5 reads items[5]; items must
                    // cover the first four positions too.
                    val tab = items!![position]
                    ExploreDetailsPlaceholderFragment().apply {
                        arguments = Bundle().apply {
                            // putSerializable requires ExploreTab to be Serializable.
                            putSerializable("key_explore_item", tab)
                        }
                    }
                }
            }
        }
        // Not null here, because the branch above filled any missing entry.
        return fragmentCache[position]!!
    }

    /**
     * With items null the pager shows no pages, so getItem is never asked for a fragment.
     */
    override fun getCount(): Int = items?.size ?: 0
}
