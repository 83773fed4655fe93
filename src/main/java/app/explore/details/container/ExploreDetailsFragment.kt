/*
 * Shows a bottom-sheet detail screen for one place. It has a tabbed pager whose titles come from
 * the container view model's menu items, a collapsing header that fades as the app bar scrolls,
 * and a passport view fed by the shared view model. onViewReady creates the adapter and both view
 * models and defers work until views are measured. onPostViewCreated then wires listeners and
 * observers and reads viewModel, sharedViewModel and pagerAdapter, so those must already be set
 * when it runs. Parameters are re-read from the fragment arguments each time they are needed.
 */
package app.explore.details.container

import app.ui.view.show
import app.ui.view.inflate
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlin.math.abs
import app.di.provider.settings.ExploreDetailsContainerViewModel
import app.di.provider.settings.ExploreDetailsSharedViewModel
import app.explore.covid.passport.controller.CovidPassportCallback
import app.explore.covid.passport.model.CovidPassportData
import app.explore.details.adapter.ExploreDetailsPagerAdapter
import app.injection.viewmodels.ViewModelFactory
import app.ui.base.BaseSheetDialogFragment
import app.ui.view.afterMeasured
import app.ui.view.showGone
import app.ui.view.setHeight
import app.ui.view.addPageChangeListener
import app.ui.view.dpToPx
import app.util.inject
import app.ui.view.observe
import world.skratch.app.R
import world.skratch.app.databinding.FragmentExploreDetailsContainerBinding
import world.skratch.app.scenes.explore.details.container.model.ExploreDetailsParams
import world.skratch.app.scenes.explore.details.container.tabs.ExploreSubTabCallbacks
import world.skratch.app.scenes.view.viewpager.NonSwipeViewPager
import world.skratch.app.services.manager.places.model.places.PlaceType

class ExploreDetailsFragment : BaseSheetDialogFragment<FragmentExploreDetailsContainerBinding>() {

    lateinit var viewModel: ExploreDetailsContainerViewModel

    lateinit var pagerAdapter: ExploreDetailsPagerAdapter
    lateinit var viewPager: NonSwipeViewPager

    /**
     * Stays 0 until the root layout is measured; the scroll fade math divides by this value minus
     * 112dp.
     */
    var headerHeight: Float = 0f

    /**
     * Must be filled by inject() before onViewReady asks it for the two view models.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var sharedViewModel: ExploreDetailsSharedViewModel

    override val sheetContainerView: View? = null

    override val bindingInflater = ExploreDetailsBindingInflater

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        pagerAdapter = ExploreDetailsPagerAdapter(this)

        binding.viewPager.adapter = pagerAdapter
        binding.exploreTabView.viewPager = binding.viewPager

        // The page listener is registered only once the scroll view has been measured, so earlier
        // page changes do not update the sub tabs.
        binding.scrollView.afterMeasured { binding.viewPager.addPageChangeListener(onSubTabSelected) }
        // The header height depends on the root's real height, which is known only after layout.
        binding.rootLayout.afterMeasured { updateContentHeight() }

        viewModel   = ViewModelProviders.of(this, viewModelFactory).get(ExploreDetailsContainerViewModel::class.java)
        // The territory id is handed to the shared view model once, when it is obtained, and comes
        // from the params' placeId.
        sharedViewModel = ViewModelProviders.of(this, viewModelFactory).get(ExploreDetailsSharedViewModel::class.java).apply {
            setTerritoryId(getParams().placeId)
        }

        binding.viewPager.swipeable = getParams().isSwipeableViewPagers
        binding.exploreTabView.contentVisible = getParams().isVisibleTabBars
        binding.exploreToolbar.setViewOnMapVisible(getParams().isViewOnMapVisible)
    }

    override fun onResume() {
        super.onResume()
        setHostVisibility(false)
    }

    override fun onPostViewCreated() {
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)

        binding.exploreToolbar.onExploreTabBarClickListener = tabBarClickListener

        binding.covidPassportView.apply {
            parentFragment = this@ExploreDetailsFragment
            onChangeListener = passportChangeListener
        }


        observe(viewModel.getMenuItems()) { menuItems ->
            val titles = menuItems.map { it.mainCategory }
            binding.exploreTabView.items = titles
            pagerAdapter.items = titles
            pagerAdapter.notifyDataSetChanged()
            // This runs on every menu emission, so the selected page resets each time: page 1 when
            // isDefaultCovid, otherwise page 0.
            binding.viewPager.currentItem = if (getParams().isDefaultCovid) 1 else 0
        }

        sharedViewModel.apply {
            observe(place) { territory ->
                binding.tvTerritoryName.text = territory?.name
                binding.exploreToolbar.territory = territory
                // The passport excludes only the current territory: a one-element list of its id,
                // or an empty list when the territory or its id is null.
                binding.covidPassportView.excludedFromTerritoryCodes = territory?.id?.let { listOf(it) } ?: emptyList()
            }
            observe(countryName) { countryName ->
                binding.exploreContentImageView.imageUrl = countryName
                binding.exploreToolbar.imageUrl = countryName
            }
            observe(userCovid) { passportData ->
                binding.covidPassportView.covidPassport = passportData
            }
        }
    }

    fun getParams(): ExploreDetailsParams {
        // The arguments must hold an ExploreDetailsParams under "key_params"; if the arguments or
        // the key are missing, casting null to this non-null type throws.
        return arguments?.getSerializable("key_params") as ExploreDetailsParams
    }
    /**
     * The JVM getter is renamed because a property getter named getParams would clash with the
     * function above.
     */
    @get:JvmName("paramsOf") val params get() = getParams()

    val offsetListener = object : AppBarLayout.BaseOnOffsetChangedListener<AppBarLayout> {
        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // The offset is scaled over the header's collapsible range. With headerHeight 600px
            // and 112dp at 336px, the range is 264px. An offset of -132 gives 0.5, which halves
            // the 8dp corner radius and the title alpha.
            val percentLeft = abs(verticalOffset / (headerHeight - requireContext().dpToPx(112f)))
            binding.exploreTabView.cornerRadius = requireContext().dpToPx(8f) * (1.0f - percentLeft)

            binding.tvTerritoryName.alpha = 1f - percentLeft
            // The title keeps a 1px shadow only while less than 30% of the range has been
            // scrolled.
            binding.tvTerritoryName.setShadowLayer(
                    if (percentLeft < 0.3f) 1f else 0f,
                    0f,
                    1f,
                    Color.parseColor("#40000000")
            )

            binding.exploreContentImageView.fadePercent = 1f - percentLeft
            binding.exploreToolbar.scrollPercent = percentLeft
        }
    }

    /**
     * The position indexes markableMenuItems. Sub tabs show only when that item has sub categories
     * and the params allow tab bars.
     */
    val onSubTabSelected: (Int) -> Unit = { position ->
        val subCategories = viewModel.markableMenuItems[position].subCategories
        val isSubTabsVisible = !subCategories.isNullOrEmpty() && getParams().isVisibleTabBars
        binding.exploreSubTabView.items = subCategories
        binding.exploreSubTabView.show(isSubTabsVisible, true)
        updateCovidPassportVisibility()
    }

    val onPageChanged: (Int) -> Unit = {
        updateCovidPassportVisibility()
    }

    private fun updateContentHeight() {
        // The header takes half the root height, so a 1200px root gives a 600px image and toolbar
        // content height.
        headerHeight = binding.rootLayout.height * 0.5f
        binding.exploreContentImageView.setHeight(headerHeight.toInt())
        binding.exploreToolbar.contentImageHeight = headerHeight
    }

    val tabBarClickListener = object : ExploreSubTabCallbacks {
        override fun onSubTabClicked() {
            activity?.onBackPressed()
        }

        override fun onSubTabsChanged() {
            // The territory is selected only when the shared place has a non-null id; the sheet
            // closes in either case.
            sharedViewModel.place.value?.id
                    ?.let { viewModel.markPlacesManager.selectPlace(it, PlaceType.TERRITORY) }
            activity?.onBackPressed()
        }

        override fun onSubTabReselected() {}
    }

    // The passport is shown only on the second page while its first sub tab is selected
    fun updateCovidPassportVisibility() {
        val visible = binding.viewPager.currentItem == 1 && binding.exploreSubTabView.currentItem == 0
        binding.covidPassportView.show(visible, true)
    }

    val passportChangeListener = object : CovidPassportCallback {
        override fun onPassportChanged(covidPassport: CovidPassportData) {
            // Edits are forwarded to the shared view model rather than kept in this fragment.
            sharedViewModel.updateCovidPassport(covidPassport)
        }
    }

    override fun onDestroyView() {
        // Detaching the listener stops the app bar from calling into this fragment's binding after
        // its view is gone.
        binding.appBarLayout.removeOnOffsetChangedListener(offsetListener)
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The container view model is notified only when the fragment becomes visible again and
        // the params select the passport by default.
        if (!hidden && getParams().isDefaultCovid) {
            viewModel.setIxraLioView()
        }
    }

    object ExploreDetailsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentExploreDetailsContainerBinding {
        override fun invoke(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): FragmentExploreDetailsContainerBinding {
            // The view is always inflated unattached and added by hand when asked. When
            // attachToRoot is true, root must be non-null or the !! throws.
            val view = inflater.inflate(R.layout.fragment_explore_details_container, root, false)
            if (attachToRoot) {
                root!!.addView(view)
            }
            return FragmentExploreDetailsContainerBinding.bind(view)
        }
    }
}
