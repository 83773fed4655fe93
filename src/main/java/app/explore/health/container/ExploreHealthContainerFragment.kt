/*
 * Hosts the health pager and attaches a HealthPagerAdapter to it once the view is ready. When it
 * is nested in an ExploreDetailsFragment, it hands the pager to that parent. That parent's sub-tab
 * view and page-change listener then follow it, and the parent's params decide swiping and top
 * padding.
 */
package app.explore.health.container

import app.ui.view.addPageChangeListener
import app.ui.view.inflate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.explore.binding.ExplorePagerBinding
import app.explore.details.container.ExploreDetailsFragment
import app.explore.health.adapter.HealthPagerAdapter
import app.ui.base.BaseViewBindingFragment
import world.skratch.app.R
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager

class ExploreHealthContainerFragment : BaseViewBindingFragment
<ExplorePagerBinding>() {
  lateinit var pagerAdapter: HealthPagerAdapter

  override val bindingInflater = ExploreHealthContainerInflater

  object ExploreHealthContainerInflater :
      (LayoutInflater, ViewGroup?, Boolean) -> ExplorePagerBinding {
    override fun invoke(
      inflater: LayoutInflater,
      container: ViewGroup?,
      attachToRoot: Boolean
    ): ExplorePagerBinding {
      val rootView = inflater.inflate(
          R.layout.fragment_explore_health_container, container, false
      )
      if (attachToRoot) {
        container!!.addView(rootView)
      }
      // The layout's root is the pager itself, so the same view is passed as both arguments.
      return ExplorePagerBinding(
          rootView as NonSwipeViewPager, rootView
      )
    }
  }

  override fun onViewReady() {
    pagerAdapter = HealthPagerAdapter(this)
    val viewPager = binding.viewPager
    viewPager.adapter = pagerAdapter
    // The safe cast lets the pager work under any parent, but without an ExploreDetailsFragment
    // there are no sub tabs, the swipe setting is never changed and no padding is added.
    val fragment = parentFragment as? ExploreDetailsFragment
    if (fragment != null) {
      fragment.viewPager = viewPager
      fragment.binding.exploreSubTabView.viewPager = viewPager
      viewPager.addPageChangeListener(fragment.onPageChanged)
      viewPager.swipeable = fragment.params.hasSubTabs
      // Top padding equals the sub-tab height only when sub tabs exist, and is 0 otherwise. The
      // dimension is truncated to whole pixels by toInt.
      viewPager.updatePadding(
          top = if (fragment.params.hasSubTabs) fragment.requireContext()
              .resources.getDimension(R.dimen.heightExploreSubTab).toInt() else 0
      )
    }
  }

  override fun onDestroyViewCleanup() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
