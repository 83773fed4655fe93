/*
 * Supplies the two pages of the health pager through the host's childFragmentManager, so the pages
 * belong to the host fragment, and only the current page is resumed.
 */
package app.explore.health.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.explore.covid.CovidHealthFragment
import explore.health.ui.ExploreHealthGeneralFragment
import app.ui.base.BaseViewBindingFragment

class HealthPagerAdapter(fragment: BaseViewBindingFragment<*>) : FragmentPagerAdapter(
    fragment.childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

  override fun getCount(): Int {
    return 2
  }

  override fun getItem(position: Int): Fragment {
    return when (position) {
      // Position 0 is the covid page, and every other position gives the general health page.
      0 -> CovidHealthFragment()
      else -> ExploreHealthGeneralFragment()
    }
  }
}
