/*
 * Drives the onboarding tutorial: a view pager supplies blank pages, and two custom views bound to
 * it report page changes to pageChangeListener. That listener swaps the child fragment shown above
 * the map for each step and refreshes map tracking, the skip button and the status bar text.
 * onViewReady must run first, since it creates the view model and the navigator the listener uses.
 * Leaving the tutorial through the skip button or the last page goes through goToPreviousPage,
 * which stops map tracking and opens the scan map screen.
 */
package app.tutorial.container

import app.ui.view.vibrate
import app.ui.view.onClick
import app.ui.view.inflate
import app.util.inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import app.achievements.main.viewmodel.AchievementsMainViewModel
import app.achievements.sharemap.ShareMapViewModel
import app.di.provider.billing.TutorialViewModel
import app.explore.binding.TutorialBinding
import app.injection.viewmodels.ViewModelFactory
import app.map.camera2.MapZoom
import app.map.state.MapViewState
import onboarding.tutorial.container.listeners.TutorialPageListener
import app.tutorial.cities.CitiesTutorialFragment
import app.tutorial.fragment.TutorialFragment
import app.tutorial.pager.TutorialPagerAdapter
import app.ui.base.BaseViewBindingFragment
import app.ui.navigation.FragmentNavigator
import app.ui.navigation.TransitionType
import app.ui.view.addStatusBarPadding
import app.ui.view.showGone
import app.ui.view.runDelayed
import app.view.outline.TopRoundOutlineProvider
import com.mapbox.mapboxsdk.geometry.LatLng
import javax.inject.Inject
import onboarding.scanmap.ScanMapFragment
import onboarding.scanmap.replaceFragment
import onboarding.tutorial.memory.fragment.TutorialMemoryFragment
import territory.infopanel.TerritoryInfoPanelFragment
import world.skratch.app.R
import world.skratch.app.scenes.main.container.ui.MainActivity

class TutorialContainerFragment : BaseViewBindingFragment<TutorialBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> TutorialBinding = TutorialBindingInflater

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * These activity-scoped models stay null until ViewModelInitializer runs, delayed, after page
     * 1 is first shown.
     */
    var mainViewModel: AchievementsMainViewModel? = null
    var mapViewModel: ShareMapViewModel? = null
    lateinit var tutorialViewModel: TutorialViewModel
    lateinit var fragmentTransitionHandler: FragmentNavigator<BaseViewBindingFragment<*>>
    /**
     * Holds the last page index accepted by pageChangeListener; the back handling and the city
     * vibration check read it.
     */
    var currentPage = 0

    override fun onPreAttach() {
        inject()
    }

    /**
     * On any page after the first, steps the pager back one page and answers true; on page 0 it
     * answers false.
     */
    override fun shouldDelayAnimation(): Boolean {
        if (currentPage > 0) {
            val viewPager = binding.tutorialControllerView.viewPager
            if (viewPager != null) {
                viewPager.setCurrentItem(viewPager.currentItem - 1, true)
            }
            return true
        }
        return false
    }

    /**
     * Restarts the loop and map tracking each time this fragment is shown again; tracking only
     * resumes if the pager sits on page 0.
     */
    override fun onFragmentShown() {
        startTutorialLoop()
        updateMapState(true)
    }

    override fun onViewReady() {
        // This must come before startTutorialLoop and any page change, which all read the lateinit
        // field.
        tutorialViewModel = ViewModelProviders.of(this, viewModelFactory)[TutorialViewModel::class.java]
        fragmentTransitionHandler = FragmentNavigator(
            childFragmentManager,
            TransitionType.BOTTOM_TOP_FAST,
            BaseViewBindingFragment::class.java
        )

        binding.viewPager.adapter = TutorialPagerAdapter()

        binding.tutorialControllerView.viewPager = binding.viewPager
        binding.tutorialTooltipView.viewPager = binding.viewPager

        // The listener is set after the navigator exists, because its first forward page calls
        // showChildFragment.
        binding.tutorialTooltipView.listener = pageChangeListener

        binding.tutorialTooltipView.addStatusBarPadding()

        // Children of the container are clipped to the outline with rounded top corners.
        binding.fragmentContainer.outlineProvider = TopRoundOutlineProvider(requireActivity(), 30.0f)
        binding.fragmentContainer.clipToOutline = true

        startTutorialLoop()
    }

    fun startTutorialLoop() {
        tutorialViewModel.startTutorialLoop()
    }

    fun showChildFragment(fragment: BaseViewBindingFragment<*>) {
        fragmentTransitionHandler.showFragment(R.id.fragment_container, fragment, false, true)
    }

    /**
     * The map is only tracked on page 0; any other page, even with showMap true, stops tracking
     * and clears the presenter. For example, on page 2 updateMapState(true) runs the else branch.
     * The camera starts from the configured zoom and centre.
     */
    fun updateMapState(showMap: Boolean) {
        if (showMap && binding.viewPager.currentItem == DEFAULT_PAGE) {
            val mainActivity = activity as? MainActivity
            mainActivity?.getMapFragment()?.let {
                val mapzoom = tutorialViewModel.onboardingTutorialManager.tutorialConfig.run {
                    MapZoom(zoom, LatLng(centerLatitude, centerLongitude))
                }
                it.mapPresenter =
                    MapViewState(mapzoom, it.binding.mapView)
                it.startMapTracking()
            }
        } else {
            val mainActivity = activity as? MainActivity
            mainActivity?.getMapFragment()?.let {
                it.stopMapTracking()
                it.mapPresenter = null
            }
        }
    }

    val pageChangeListener = object : TutorialPageListener {
        override fun onPageChanged(oldIndex: Int, newIndex: Int) {
            // Nothing changes when the last page is reported again
            val isLastPageAgain: Boolean = oldIndex == 4 && newIndex == 4

            if (!isLastPageAgain) {
                currentPage = newIndex

                // Equal indexes count as forward, so a repeated report of pages 1 to 3 shows that
                // page's fragment again; only a lower index pops.
                if (newIndex == oldIndex || newIndex > oldIndex) {
                    // Only create fragments when tutorial is going forward
                    when (newIndex) {
                        1 -> {
                            val defaultTerritoryId = tutorialViewModel.onboardingTutorialManager.tutorialConfig
                                .defaultTerritoryId
                            val fragment = TerritoryInfoPanelFragment()
                            fragment.arguments = bundleOf("key_show_back_button" to false)
                            fragment.territoryId = defaultTerritoryId
                            showChildFragment(fragment)
                            // View models are created after a delay, not at once; the initializer
                            // skips any already set, so repeat visits to page 1 keep the same
                            // instances.
                            runDelayed { ViewModelInitializer(this@TutorialContainerFragment)() }
                        }
                        2 -> {
                            val defaultTerritoryId = tutorialViewModel.onboardingTutorialManager.tutorialConfig
                                .defaultTerritoryId
                            val fragment = CitiesTutorialFragment()
                            fragment.arguments = bundleOf(CitiesTutorialFragment.KEY_TERRITORY_ID to defaultTerritoryId)
                            showChildFragment(fragment)
                            // Each city marked calls onCityMarkedListener, which vibrates only
                            // while this page is current.
                            tutorialViewModel.markDemoCities(onCityMarkedListener)
                        }
                        3 -> {
                            showChildFragment(TutorialMemoryFragment())
                        }
                        4 -> {
                            showChildFragment(TutorialFragment())
                        }
                    }
                } else {
                    // User is going back, fire back event in container
                    fragmentTransitionHandler.fragmentManager.popBackStack()
                }

                // State of map changes every page
                updateMapState(true)

                // Show the skip button only on the default page
                binding.btnSkip.showGone(newIndex == DEFAULT_PAGE)

                (activity as? MainActivity)?.setStatusBarDarkText(newIndex == DEFAULT_PAGE || newIndex == 1 || newIndex == 2)
            }
        }

        override fun onLastItemReached() {
            // Reaching the end of the pager leaves the tutorial the same way the skip button does.
            goToPreviousPage(this@TutorialContainerFragment)
        }
    }

    val onCityMarkedListener: () -> Unit = fun() {
        // Vibrate only while the fragment is visible and the cities page is shown
        if (isVisible && currentPage == 2) {
            requireContext().vibrate(longArrayOf(0L, 30L, 30L, 30L))
        }
    }

    override fun onPostViewCreated() {
        binding.btnSkip.onClick { goToPreviousPage(this@TutorialContainerFragment) }
    }

    object TutorialBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, TutorialBinding>
    {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TutorialBinding
        {
            return TutorialBinding.inflate(inflater, parent, attachToParent)
        }
    }

    companion object {
        const val DEFAULT_PAGE = 0
        /**
         * Stops map tracking first, then moves the pager back one page and pushes ScanMapFragment
         * onto the activity's back stack; taking the fragment as an argument lets both the skip
         * button and the page listener share it.
         */
        fun goToPreviousPage(fragment: TutorialContainerFragment) {
            fragment.updateMapState(false)
            fragment.binding.viewPager.setCurrentItem(fragment.binding.viewPager.currentItem - 1, true)
            (fragment.activity as? MainActivity)?.replaceFragment(ScanMapFragment(), addToBackStack = true)
        }
    }

    override fun onDestroyViewCleanup() {
    }
}
