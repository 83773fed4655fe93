/*
 * Shows the territory list for one page of the switcher. Injection happens before attach, and
 * onViewReady builds the view model, adapter and click handler. onPostViewCreated then observes
 * the territory data. Each non-null emission is diffed against the adapter's current items, which
 * are replaced before the updates are dispatched. A null emission clears the list. In every case,
 * the parent switcher is asked to refresh its pages and the status view is toggled.
 */
package alrebex.view

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil

import app.injection.viewmodels.ViewModelFactory
import app.marklocation.alrebex.diff.TerritoryDiffCallback
import app.marklocation.alrebex.viewmodel.AlreBexViewModel
import app.ixrobex.adapter.IxroBexCitiesAdapter
import app.velrolor.switcher.view.RcSwitcherFragment
import app.ui.base.BaseViewBindingFragment
import app.util.inject
import app.ui.view.observe
import app.ui.view.showGone

import com.bumptech.glide.RequestManager

import world.skratch.app.R
import world.skratch.app.databinding.FragmentPlacesListBinding

import javax.inject.Inject

class PlacesListFragment : BaseViewBindingFragment<FragmentPlacesListBinding>() {

    override val bindingInflater = PlacesListBindingInflater

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var glideRequestManager: RequestManager
    private lateinit var listAdapter: IxroBexCitiesAdapter

    lateinit var viewModel: AlreBexViewModel

    override fun onPreAttach() {
        // Must run before onViewReady, which reads viewModelFactory.
        inject()
    }

    override fun onViewReady() {
        // Scoped to this fragment; the container fragment and TerritoryActionHandler reach it
        // through this public property.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AlreBexViewModel::class.java)
        val actionListener = TerritoryActionHandler(this)
        listAdapter = IxroBexCitiesAdapter(actionListener, glideRequestManager)
        binding.recyclerView.apply {
            adapter = listAdapter
            // With no animator, rows change without item animations when diff updates land.
            itemAnimator = null
        }

        binding.tvStatus.text = getString(R.string.rc_search_empty)
    }

    override fun onDestroyViewCleanup() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPostViewCreated() {
        observe(viewModel.territoriesLiveData) { items ->
            binding.run {
                items?.let {
                    // The diff must be computed before the adapter's list is cleared, since it
                    // reads the old items. For example, old [A, B] and new [B, C] yield a removal
                    // of A and an insertion of C, with move detection on.
                    val diffResult = DiffUtil.calculateDiff(
                        TerritoryDiffCallback(
                            listAdapter.getItems(),
                            items
                        ), true
                    )
                    listAdapter.apply {
                        getItems().run {
                            clear()
                            addAll(items)
                        }
                        // Dispatched after the list holds the new items, so the notified positions
                        // match what the adapter now returns.
                        diffResult.dispatchUpdatesTo(this)
                    }

                } ?: listAdapter.getItems().clear().also { listAdapter.notifyDataSetChanged() }

                // Let the parent switcher refresh its pages
                (parentFragment as? RcSwitcherFragment)?.refreshPages()
                // Passes true when the list is null or empty, so the status text's visibility
                // follows whether the list has rows.
                tvStatus.showGone(items == null || items.isEmpty())
            }
        }
    }

}
