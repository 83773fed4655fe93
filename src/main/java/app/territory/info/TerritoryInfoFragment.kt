/*
 * Shows a territory's info as a bottom sheet whose view comes from the shared BindingInflater.
 * Once the view is ready, it gets a view model, sizes the peek height from the measured root and
 * loads the territory named in the arguments. A Loaded state fills the header and a Hidden state
 * dismisses the sheet. After the opening animation, a region pager is placed in the panel and
 * receives search queries. Sheet sliding swaps header views and completes any deferred search.
 */
package app.territory.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.util.inject
import app.ui.view.loadImage
import app.ui.view.observe
import app.ui.view.onClick
import app.di.provider.network.RcPanelViewModel
import app.injection.viewmodels.ViewModelFactory
import app.places.countrylist.ui.newTerritoryMapFragment
import app.places.countrylist.ui.rcTerritoryInfoFragment
import app.places.countrylist.ui.showTerritoryInfoPanel
import app.ixrania.rcterritoryinfopanel.state.PanelState
import app.scenes.ixrania.pager.view.IxraNiaFragment
import app.ui.base.BaseSheetDialogFragment
import app.ui.view.afterMeasured
import app.ui.view.showGone
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentRcTerritoryInfoPanelBinding
import world.skratch.app.services.manager.places.model.places.PlaceType

class TerritoryInfoFragment : BaseSheetDialogFragment<FragmentRcTerritoryInfoPanelBinding>() {
    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean) -> FragmentRcTerritoryInfoPanelBinding = BindingInflater.instance
    override val sheetContainerView: View get() = binding.root
    /**
     * Set by the minimized search icon and cleared by the slide listener at progress 1, so focus
     * lands only after the sheet is fully expanded.
     */
    var searchPending = false
    /**
     * Null until onAnimationEnd creates the pager, so queries typed before then are dropped by the
     * safe call.
     */
    var regionsPager: IxraNiaFragment?=null
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: RcPanelViewModel
    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RcPanelViewModel::class.java)
        // Waits for layout so the root's height is known; a 1000-pixel root gives a peek height of
        // 400.
        binding.root.afterMeasured {
            bottomSheetHelper?.let {
                it.peekHeight =
                    (binding.root.height / 2.5).toInt()
                it.peekHeight?.let { height -> it.behaviour.setPeekHeight(height) }
            }
        }
        viewModel.setup(territoryId)
    }

    // Overridden to do nothing.
    override fun onDestroyViewCleanup() {}
    /**
     * Clears the territory selection before teardown, then clears the shared panel reference so it
     * no longer points here.
     */
    override fun onDestroyView() {
        viewModel.markPlacesManager.selectPlace(null, PlaceType.TERRITORY)
        super.onDestroyView()
        rcTerritoryInfoFragment = null
    }

    override fun onFragmentShown() {
        // Calls onShow only when animationStarted is set, while onAnimationEnd calls it
        // unconditionally.
        if (animationStarted) viewModel.onShow()
    }

    override fun onAnimationEnd() {
        // Without a territory ID no pager is added, but onShow still runs. Any exception from
        // creating or committing the pager is swallowed, which leaves the container empty.
        territoryId?.let {
                try {
                    regionsPager = newTerritoryMapFragment(it, true)
                    childFragmentManager.beginTransaction()
                        .replace(R.id.containerIxraNiaPager, regionsPager!!, null)
                        .commit()
                } catch (e: Exception) {
                    // Errors while showing the pager are ignored.
                }
            }
            viewModel.onShow()
    }
    val territoryId: String? get()=arguments?.getString("key_territory_id")
    override fun onPostViewCreated() {
        binding.btnClose.onClick { dismissByUser() }
        // Clears the shared reference and selection, then asks the activity to show the panel
        // again for the same territory ID.
        binding.btnWorldSwitcher.onClick { rcTerritoryInfoFragment=null
            viewModel.markPlacesManager.selectPlace(null, PlaceType.TERRITORY)
            activity?.showTerritoryInfoPanel(territoryId)
        }
        binding.imgSearchMinimized.onClick {
            searchPending=true
            bottomSheetHelper?.expand()
        }
        binding.searchView.onQueryListener = {query-> regionsPager?.setTerritoryFilter(query) }
        // Every slide event drops search focus and passes progress < 1 to showGone for the
        // switcher and close buttons. Only the end points change the rest: at 0 the flag card,
        // search icon and title get true and the search view false. At 1 the values flip, and
        // positions in between leave them unchanged.
        bottomSheetHelper?.onSlideListener={progress->
            binding.searchView.clearSearchFocus()
            binding.btnWorldSwitcher.showGone(progress < 1f)
            binding.btnClose.showGone(progress < 1f)
            if (progress==0f) {
                binding.cardFlag.showGone(true)
                binding.imgSearchMinimized.showGone(true)
                binding.tvTerritoryName.showGone(true)
                binding.searchView.showGone(false)
            } else if (progress==1f) {
                binding.cardFlag.showGone(false)
                binding.imgSearchMinimized.showGone(false)
                binding.tvTerritoryName.showGone(false)
                binding.searchView.showGone(true)
                if (searchPending) {
                    binding.searchView.focusSearch()
                    searchPending=false
                }
            }
        }
        // Any state other than Loaded or Hidden changes nothing here; Loaded uses a placeholder
        // drawable while the flag loads.
        observe(viewModel.state) { state ->
            if (state is PanelState.Loaded) {
                binding.tvTerritoryName.text = state.title
                binding.imgFlag.loadImage(state.imageUrl, R.drawable.ic_flag_placeholder)
            } else if (state is PanelState.Hidden) {
                dismiss()
            }
        }
    }

    companion object {
        @JvmField
        val NO_FLAGS=0
    }
}
