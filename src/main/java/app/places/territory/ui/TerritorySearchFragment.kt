/*
 * Shows territory search results in one RecyclerView. It switches between a territory adapter and
 * a place-selection adapter as the view model's state changes. Injection happens in onPreAttach,
 * and the view model and both adapters are built in onViewReady. The observer started in
 * onPostViewCreated reads those lateinit fields, so onViewReady must run first. Every state update
 * also asks the parent pager to refresh its pages.
 */
package app.places.territory.ui

import app.ui.view.observe
import app.util.inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.injection.viewmodels.ViewModelFactory
import app.ixrobex.coroutines.IxroBexCitiesViewModel
import app.velrolor.list.adapter.CountryListAdapter
import app.velrolor.list.adapter.RcListAdapter
import app.velrolor.switcher.view.RcSwitcherFragment as PlacesSearchPagerFragment
import app.places.territory.model.TerritoryListState
import app.ui.base.BaseViewBindingFragment
import app.ui.view.showGone
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import world.skratch.app.R
import world.skratch.app.databinding.FragmentPlacesListBinding

class TerritorySearchFragment : BaseViewBindingFragment<FragmentPlacesListBinding>() {

    companion object {
        const val requestCode = 0
    }

    lateinit var viewModel: IxroBexCitiesViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var glideRequestManager: RequestManager

    lateinit var territoryListAdapter: CountryListAdapter
    lateinit var rcListAdapter: RcListAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlacesListBinding =
            FragmentPlacesListBinding::inflate

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(IxroBexCitiesViewModel::class.java)

        // Territory rows send a territory id to ParentQueryCallback. Place rows send region and
        // city events to PlaceSelectionListener.
        territoryListAdapter = CountryListAdapter(glideRequestManager, ParentQueryCallback(this))
        rcListAdapter = RcListAdapter(glideRequestManager, PlaceSelectionListener(this))

        // A null item animator turns off RecyclerView change animations when the lists update.
        binding.recyclerView.itemAnimator = null
        // The status text is set here, but each state update hides it unless the state is
        // EmptyState.
        binding.tvStatus.text = getString(R.string.rc_search_empty)
    }

    override fun onPostViewCreated() {
        observeTerritories()
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeTerritories() = observe(viewModel.state) { state ->
        binding.tvStatus.showGone(false)

        if (state is TerritoryListState.TerritoriesLoaded) {
            territoryListAdapter.update(state.territories)

            // The adapter is only swapped when a different one is attached, and the swap is posted
            // rather than done inside the observer. For example, going from TerritoriesLoaded to
            // SelectionsLoaded updates rcListAdapter at once and attaches it on the posted run.
            if (binding.recyclerView.adapter != territoryListAdapter) {
                binding.recyclerView.post {
                    binding.recyclerView.swapAdapter(territoryListAdapter, false)
                }
            }
        } else if (state is TerritoryListState.SelectionsLoaded) {
            rcListAdapter.update(state.selections)

            if (binding.recyclerView.adapter != rcListAdapter) {
                binding.recyclerView.post {
                    binding.recyclerView.swapAdapter(rcListAdapter, false)
                }
            }
        } else if (state is TerritoryListState.EmptyState) {
            // EmptyState shows the status text again, but leaves the current adapter and its rows
            // in place.
            binding.tvStatus.showGone(true)
        }

        (parentFragment as? PlacesSearchPagerFragment)?.refreshPages()
    }
}
