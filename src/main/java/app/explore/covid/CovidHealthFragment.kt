/*
 * Shows the COVID status of a place inside the explore details screen, using a view model that is
 * shared with the grandparent fragment and fetched in onViewReady. onPostViewCreated then wires
 * the click listeners and observes place, covidState and userCovid. Each covidState value picks
 * exactly one of the progress bar, the scrolling content, the empty view or the connection error
 * layout. Both place and userCovid changes rebuild the "from → to" territory switcher title.
 * Because viewModel is lateinit, the listeners, getSubjectSuffix and onResume all need onViewReady
 * to have run first.
 */
package app.explore.covid

import app.ui.view.show
import app.ui.view.observe
import app.ui.view.dpToPx
import app.util.inject
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import app.covid.usastates.ui.CovidUsaStateListFragment
import app.di.provider.settings.ExploreCountryViewModel
import app.explore.details.container.ExploreDetailsBaseFragment
import app.explore.details.container.ExploreDetailsFragment
import app.explore.details.model.CovidState
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.addImageAtText
import app.places.countrylist.ui.showPowerUpsAd
import app.powerups.model.PowerUpsMode

import world.skratch.app.R
import world.skratch.app.databinding.FragmentExploreHealthCovidBinding
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainStatusView
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainTerritorySwitcherView
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainTravelRestrictionsView
import world.skratch.app.scenes.explore.details.health.covid.view.CovidSectionMainUsaStatesView
import world.skratch.app.services.manager.covid.model.CovidGlobalStatus

/**
 * Shows the COVID-19 status of the selected place.
 */
class CovidHealthFragment : ExploreDetailsBaseFragment<FragmentExploreHealthCovidBinding>() {

    /**
     * Assigned only in onViewReady; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ExploreCountryViewModel

    /**
     * Filled by inject() in onPreAttach and used in onViewReady to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val covidBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExploreHealthCovidBinding =
        FragmentExploreHealthCovidBinding::inflate

    /**
     * Forwards clicks from the main section to the view model: place clicks open the place list,
     * retry reloads the status, back swaps the territories, and the USA states entry is gated by
     * power-ups.
     */
    private val sectionListener = object : CovidSectionListener {

        override fun onPlaceClicked(placeId: String) {
            // When buildCovidItem returns null, the safe call skips showPlaceList, so the click
            // does nothing.
            viewModel.buildCovidItem(placeId)?.also(this@CovidHealthFragment::showPlaceList)
        }

        override fun onRetryClicked() {
            viewModel.tryAgainCoronaStatus()
        }

        override fun onBackClicked() = viewModel.switchTerritories()

        override fun onPlaceIdClicked(placeId: String) {
            viewModel.buildCovidItem(placeId)?.also(this@CovidHealthFragment::showPlaceList)
        }

        override fun onUsaStatesClicked() {
            // With USA states enabled, the state list opens as a child sheet; otherwise the
            // power-ups ad is shown in REGIONS_CITIES mode.
            if (viewModel.powerUpsManager.isUsaStatesEnabled) {
                CovidUsaStateListFragment().also { it.showSheet(childFragmentManager) }
            } else {
                requireActivity().showPowerUpsAd(PowerUpsMode.REGIONS_CITIES)
            }
        }

    }

    /**
     * Handles item clicks from the other-places section through the same buildCovidItem and
     * showPlaceList path.
     */
    private val placeIdListener: (String) -> Unit = { placeId ->
        viewModel.buildCovidItem(placeId)?.also(this@CovidHealthFragment::showPlaceList)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private fun updateTerritorySwitcher() {
        val place = viewModel.place.value
        // Falls back to an empty string when userCovid, its fromTerritory or the name is null.
        val fromTerritory = viewModel.userCovid.value?.fromTerritory?.name.orEmpty()
        binding.covidEmptyView.territory = place
        val toTerritory = place?.name.orEmpty()
        val territorySwitcher = binding.covidSectionMainView
            .findViewById<CovidSectionMainTerritorySwitcherView>(R.id.csmTerritorySwitcherCSM)
        // For a from-territory "A" and a place "B", the title is "A [key_arrow_icon] B" until the
        // placeholder is swapped for the arrow drawable.
        val title = fromTerritory + " [key_arrow_icon] " + toTerritory
        // The arrow is drawn as a square of 10dp converted to pixels and truncated to Int.
        val iconSize = territorySwitcher.context.dpToPx(10f).toInt()
        val fromToTerritory = territorySwitcher.findViewById<TextView>(R.id.tvFromToTerritoryCSMT)
        fromToTerritory.text = title
        // Replaces the placeholder in the title with the arrow drawable
        fromToTerritory.addImageAtText("[key_arrow_icon]", R.drawable.arrow_right, iconSize, iconSize)
    }

    override val bindingInflater: ((LayoutInflater, ViewGroup?, Boolean) -> FragmentExploreHealthCovidBinding) get() {
        return this@CovidHealthFragment.covidBindingInflater
    }

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        // Scoping to the grandparent lets sibling fragments that use the same owner share this
        // view model; requireParentFragment throws if either parent is missing.
        viewModel = ViewModelProviders.of(requireParentFragment().requireParentFragment(), viewModelFactory)[ExploreCountryViewModel::class.java]
        ViewCompat.setNestedScrollingEnabled(binding.scrollView, true)
        // Stays null when the grandparent is not an ExploreDetailsFragment, which leaves the
        // switcher enabled and the top padding at 0.
        val detailsParams = (parentFragment?.parentFragment as? ExploreDetailsFragment)?.getParams()
        binding.covidSectionMainView.setTerritorySwitchEnabled(detailsParams?.isTerritorySwitchEnabled ?: true)
        // The 20dp top padding applies only when params exist and ask for it, and it is 0 if the
        // context is already gone.
        val topPadding = if (detailsParams != null && detailsParams.isTopPaddingNeeded) {
            context?.dpToPx(20f)?.toInt() ?: 0
        } else {
            0
        }
        // Only the top padding changes, the other sides are kept
        with(binding.covidSectionMainView) {
            setPadding(paddingLeft, topPadding, paddingRight, paddingBottom)
        }
    }

    override fun getSubjectSuffix(): String {
        // For example "A to B", with empty names where the values are null.
        return "${viewModel.userCovid.value?.fromTerritory?.name.orEmpty()} to ${viewModel.place.value?.name.orEmpty()}"
    }

    override fun onPostViewCreated() {
        // Listeners are attached before observing, so they are in place when content first
        // appears.
        binding.covidSectionMainView.listener = sectionListener
        binding.covidSectionOtherView.onItemClickedListener = placeIdListener
        binding.exploreReportView.listener = reportListener
        observe(viewModel.place) {
            updateTerritorySwitcher()
        }
        observe(viewModel.covidState) {
            // Every state first hides all four areas, so only the branch below decides which one
            // becomes visible.
            binding.progressBar.visibleOrGone(false)
            binding.scrollView.show(false)
            binding.covidEmptyView.show(false)
            binding.connectionErrorLayout.root.show(false)
            when (it) {
                is CovidState.Idle -> {
                    binding.progressBar.show(true)
                }
                is CovidState.Loaded -> {
                    val covidInfo = it.covidInfo
                    with(binding.covidSectionMainView) {
                        lastUpdated = covidInfo?.getFormattedUpdatedAt(requireContext())
                        val place = viewModel.place.value
                        findViewById<CovidSectionMainStatusView>(R.id.csmStatusCSM).bind(covidInfo, place)
                        findViewById<CovidSectionMainUsaStatesView>(R.id.csmUsaStatesCSM).apply {
                            territory = place
                        }
                        findViewById<CovidSectionMainTravelRestrictionsView>(R.id.csmTravelRestrictionsCSM).also { travelRestrictions ->
                            travelRestrictions.covidInfo = covidInfo
                            // Travel restrictions show only when isDataAvailable is true; a null
                            // covidInfo or null status hides them.
                            travelRestrictions.visibleOrGone(covidInfo?.covidGlobalStatus?.isDataAvailable ?: false)
                        }
                    }
                    binding.covidSectionOtherView.covidInfo = covidInfo
                    // A null status is not equal to DATA_NOT_AVAILABLE, so these sections are
                    // marked visible, but the scroll view that holds them is hidden below.
                    binding.covidSectionOtherView.visibleOrGone(covidInfo?.covidGlobalStatus != CovidGlobalStatus.DATA_NOT_AVAILABLE)
                    binding.covidSectionSourceView.sources = covidInfo?.sources
                    binding.covidSectionDisclaimerView.visibleOrGone(covidInfo?.covidGlobalStatus != CovidGlobalStatus.DATA_NOT_AVAILABLE)
                    binding.exploreReportView.visibleOrGone(covidInfo?.covidGlobalStatus != CovidGlobalStatus.DATA_NOT_AVAILABLE)
                    // A null covidInfo or null status shows the empty view in place of the
                    // content.
                    binding.scrollView.show(covidInfo?.covidGlobalStatus != null)
                    binding.covidEmptyView.show(covidInfo?.covidGlobalStatus == null)
                }
                is CovidState.Error -> {
                    binding.connectionErrorLayout.root.show(true)
                }
            }
        }
        // The from-territory comes from userCovid, so its changes also rebuild the switcher title.
        observe(viewModel.userCovid) {
            updateTerritorySwitcher()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onResume() {
        super.onResume()
        // Records the tab as opened on every resume, not only on the first display.
        viewModel.trackTabOpened("id_explore_covid")
    }

}
