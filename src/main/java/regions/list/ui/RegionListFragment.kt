/*
 * Shows the regions of one territory in a RecyclerView. onViewReady builds the view model,
 * attaches the adapter and starts a forced query for the territory id taken from the arguments.
 * onPostViewCreated observes the regions and pushes each emission into the adapter, the status
 * text and the parent pager. Row taps go back to the view model or open the place info panel.
 */
package regions.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import app.util.inject
import app.ui.view.observe
import world.skratch.app.databinding.FragmentPlacesListBinding
import app.places.countrylist.ui.showPlaceInfoPanel
import app.scenes.ixrania.pager.view.IxraNiaFragment
import regions.list.adapter.RegionClickListener
import regions.list.adapter.RegionListAdapter
import regions.list.diff.RegionDiffCallback
import app.di.provider.sync.RcRegionsListViewModel
import app.ui.base.BaseViewBindingFragment
import app.injection.viewmodels.ViewModelFactory
import app.ui.view.showGone
import world.skratch.app.services.manager.places.model.markable.MarkRegion
import world.skratch.app.services.manager.places.model.places.PlaceType
import javax.inject.Inject

class RegionListFragment : BaseViewBindingFragment<FragmentPlacesListBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    var territoryId: String? = null
    lateinit var viewModel: RcRegionsListViewModel

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlacesListBinding =
            FragmentPlacesListBinding::inflate

    private val adapter = RegionListAdapter(object : RegionClickListener {

        override fun onVisitClick(regionId: String) = viewModel.onVisitClicked(regionId)

        override fun onWantVisitClick(regionId: String) = viewModel.onWantVisitClicked(regionId)

        override fun onRegionOpen(region: MarkRegion) {
            activity?.showPlaceInfoPanel(PlaceType.REGION, region.place.id)
        }
    })

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RcRegionsListViewModel::class.java)
        binding.recyclerView.adapter = adapter
        // With no item animator, dispatched updates apply without animation.
        binding.recyclerView.itemAnimator = null
        // The territory id argument must be present, or the !! throws. The id is set directly
        // rather than through updateTerritoryId, so queryData is called here explicitly.
        viewModel.territoryId = arguments?.getString("key_territory_id")!!
        viewModel.queryData(true)
    }

    override fun onPostViewCreated() {
        observe(viewModel.regions) { t ->
            if (t != null) {
                // The diff is computed against the current items before they are replaced, with
                // move detection on.
                val diffResult = DiffUtil.calculateDiff(RegionDiffCallback(adapter.items, t), true)
                adapter.items.clear()
                adapter.items.addAll(t)
                diffResult.dispatchUpdatesTo(adapter)
            } else {
                // A null emission empties the list with a full refresh.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }

            // The status text is updated on every emission, and the parent pager, if there is one,
            // refreshes its pages.
            binding.tvStatus.text = viewModel.getStatusText()
            binding.tvStatus.showGone(t.isNullOrEmpty())
            (parentFragment as? IxraNiaFragment)?.refreshPages()
        }
    }

    override fun onDestroyViewCleanup() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
