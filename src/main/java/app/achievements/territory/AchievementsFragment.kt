/*
 * Shows a territory's visited cities and regions in a two-page pager, with a header holding its
 * name, flag and outline. onPreAttach injects the factory. onViewReady builds the view model and
 * adapter and starts loading from the territory id argument. onPostViewCreated wires the close and
 * back buttons and the tab listener, and observes the view model state. Each Loaded state
 * refreshes the ratio texts, and the header and pages are filled only when that state carries
 * initial data.
 */
package app.achievements.territory

import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import app.ui.view.dpToPx
import app.util.inject
import app.ui.view.loadImage
import app.ui.view.observe
import app.ui.view.onClick

import world.skratch.app.R
import app.ui.base.BaseViewBindingFragment
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.setMargin
import app.ui.view.showGone
import world.skratch.app.databinding.FragmentAchievementsRcBinding
import app.achievements.ixrania.container.model.AchievementsRcState
import app.achievements.ixrania.container.model.AchievementsRcInitialData as RegionsCities
import app.achievements.ixrania.container.pager.RcPagerAdapter
import app.achievements.ixrania.container.pager.setRegions
import app.achievements.ixrania.container.viewmodel.AchievementsRcViewModel
import app.achievements.ui.ProgressDisplayMode

class AchievementsFragment : BaseViewBindingFragment<FragmentAchievementsRcBinding>() {

    private lateinit var viewModel: AchievementsRcViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var pagerAdapter: RcPagerAdapter

    override val bindingInflater = FragmentAchievementsRcBinding::inflate

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // Relies on viewModelFactory having already been set by inject() in onPreAttach.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AchievementsRcViewModel::class.java)

        pagerAdapter = RcPagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter

        // The territory id argument is required; if it is absent, the !! throws a
        // NullPointerException.
        val territoryId = arguments?.getString(KEY_TERRITORY_ID)!!
        viewModel.loadTerritory(territoryId)
    }

    override fun onPostViewCreated() {
        binding.imgClose.onClick {
            activity?.finish()
        }
        binding.imgBack.onClick {
            activity?.supportFragmentManager?.popBackStack()
        }

        binding.ratioTabView.onPageChangedListener = PageChangeListener()

        observe(viewModel.state, ViewStateObserver())
    }

    private inner class ViewStateObserver : (AchievementsRcState) -> Unit {

        override fun invoke(state: AchievementsRcState) {
            if (state is AchievementsRcState.Loaded) {
                // A Loaded state without initial data only updates the ratio texts and leaves the
                // header and pages as they are.
                state.initialData?.let {
                    fillInitialData(it)
                }

                pagerAdapter.updateData(
                    citiesRatioText = state.cityRatioText,
                    regionsRatioText = state.regionRatioText,
                    ratioMode = state.ratioMode
                )
            }
        }
    }

    private fun fillInitialData(data: RegionsCities) {
        with(binding) {
            tvTitle.text = data.territoryName

            imgFlag.loadImage(data.flagAssetName, R.drawable.ic_flag_placeholder)
            imgCountryOutline.loadImage(
                image = data.worldRegionOutlineRes
            )
            imgCountryOutline.setPadding(
                data.outlineLeftMargin,
                data.outlineTopMargin,
                data.outlineRightMargin,
                data.outlineBottomMargin
            )
        }

        // Either page fragment can be null here, and then its data is simply not passed on.
        val citiesFragment = pagerAdapter.citiesFragment
        citiesFragment?.setCities(data.visitedCities)

        val regionsFragment = pagerAdapter.regionsFragment
        regionsFragment?.setRegions(data.visitedRegions)

        // Tabs, the 47dp divider offset and swiping are all enabled only when both cities and
        // regions are supported; otherwise the pager acts as a single page.
        val hasMultipleTabs = data.citiesSupported && data.regionsSupported
        binding.tabLayout.showGone(hasMultipleTabs)
        // The divider sits below the tab bar only while the tabs are shown
        binding.viewDivider.setMargin(
            0,
            (if (hasMultipleTabs) requireContext().dpToPx(47f) else 0f).toInt(),
            0,
            0
        )

        binding.viewPager.swipeable = hasMultipleTabs

        // Without city support, the pager jumps to the second page without animation.
        if (!data.citiesSupported) {
            binding.viewPager.setCurrentItem(1, false)
        }
    }

    private inner class PageChangeListener : (Int) -> Unit {
        override fun invoke(position: Int) {
            // Page 0 shows numbers and every other page shows percentages.
            val displayMode = if (position == 0) ProgressDisplayMode.MODE_NUMBER else ProgressDisplayMode.MODE_PERCENT
            // Setting the mode also relaunches loading in the view model
            viewModel.displayMode = displayMode
        }
    }

    companion object {
        const val KEY_TERRITORY_ID = "key_territory_id"
    }
}
