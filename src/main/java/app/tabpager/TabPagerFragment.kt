/*
 * Base for fragments that show a tab pager: subclasses supply the adapter and may pick a starting
 * page and react to page changes, while onViewReady wires these onto the inflated pager.
 */
package app.tabpager

import android.view.LayoutInflater
import android.view.ViewGroup
import app.explore.binding.BottomSheetBinding
import app.ui.base.BaseViewBindingFragment
import app.ui.view.addPageChangeListener
import androidx.fragment.app.FragmentStatePagerAdapter

abstract class TabPagerFragment : BaseViewBindingFragment<BottomSheetBinding>() {

    open fun initialPageIndex() = 0

    open fun onPageSelected(position: Int) {

    }

    var pagerAdapter: FragmentStatePagerAdapter? = null

    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> BottomSheetBinding = PagerBindingFactory


    abstract fun createAdapter() : FragmentStatePagerAdapter

    override fun onViewReady() {
        binding.viewPager.apply {
            // Stored before being set so refreshPages reaches the same adapter; while pagerAdapter
            // is null, refreshPages does nothing.
            pagerAdapter = createAdapter()
            adapter = pagerAdapter
            setCurrentItem(initialPageIndex())
            // Registered after setCurrentItem, so the initial page does not reach onPageSelected
            // through this listener.
            addPageChangeListener {
                onPageSelected(it)
            }
        }
    }

    /**
     * Refreshes all pages in this fragment's ViewPager.
     * */
    fun refreshPages() {
        pagerAdapter?.notifyDataSetChanged()
    }
}
