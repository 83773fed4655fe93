/*
 * Shows a bottom-sheet chooser of territories and regions: the parameters from its arguments and
 * the typed search text go into TerritoryChooserViewModel, whose territories list is rendered by
 * TerritoryAdapter. The lateinit view model is set in onViewReady and must exist before
 * onPostViewCreated wires up the search listener and the observer. Row clicks return to the host
 * through onTerritorySelected or onRegionSelected.
 */
package app.places.territory.chooser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import app.injection.viewmodels.ViewModelFactory
import world.skratch.app.scenes.places.territorychooser.diff.TerritoryDiffCallback
import app.places.territory.list.TerritoryAdapter
import app.places.territory.list.TerritorySelectionListener
import app.places.territory.model2.TerritoryChooserItem
import app.places.territory.model2.TerritoryChooserParameters
import app.di.provider.ui.TerritoryChooserViewModel
import app.ui.base.BaseSheetDialogFragment
import app.ui.view.hideKeyboard
import app.util.inject
import app.ui.view.observe
import app.ui.view.onClick
import app.view.outline.TopRoundOutlineProvider
import world.skratch.app.databinding.FragmentChooserTerritoryBinding
import world.skratch.app.services.manager.covid.model.CovidOpenState
import world.skratch.app.services.manager.places.model.places.Region
import world.skratch.app.services.manager.places.model.places.Territory
import javax.inject.Inject

/**
 * A Fragment that shows a list of Territories to choose from
 */
class TerritoryChooserFragment: BaseSheetDialogFragment<FragmentChooserTerritoryBinding>() {
    private lateinit var viewModel: TerritoryChooserViewModel

    /**
     * The View Model Factory instance to use
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set by the host before any row is clicked; the territory callback receives null when the
     * clicked item holds no Territory.
     */
    var onTerritorySelected: ((Territory?) -> Unit)? = null
    var onRegionSelected: ((Region) -> Unit)? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooserTerritoryBinding =
        FragmentChooserTerritoryBinding::inflate

    private val adapter = TerritoryAdapter(object: TerritorySelectionListener {
        override fun onTerritoryClicked(item: TerritoryChooserItem?) {
            onTerritorySelected?.invoke(item?.place as? Territory)
            // A null item, or any state other than ORIGIN_COUNTRY, closes the sheet; an
            // origin-country pick keeps it open after notifying the host.
            if (item?.covidOpenState != CovidOpenState.ORIGIN_COUNTRY) {
                dismiss()
            }
        }

        override fun onRegionClicked(region: Region) {
            onRegionSelected?.invoke(region)
            dismiss()
        }
    })

    /**
     * Rereads the serialized parameters on each access; the non-null cast throws if the arguments
     * are missing or lack key_parameters.
     */
    private val parameters
        get() = arguments?.getSerializable("key_parameters") as TerritoryChooserParameters

    override fun shouldShowScrim(): Boolean {
        return true
    }

    override fun getBackStackName() = TerritoryChooserFragment::class.java.toString()

    override val sheetContainerView
        get() = binding.rootLayout

    override fun onPreAttach() {
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(TerritoryChooserViewModel::class.java)
        val container = binding.contentLayout
        container.outlineProvider = TopRoundOutlineProvider(requireActivity(), 30f)
        container.clipToOutline = true
        val chooserParameters = parameters

        binding.tvTitle.text = chooserParameters.title
        if (chooserParameters.focusingSearchbar) {
            binding.searchView.focusSearch()
        }
        bottomSheetHelper?.expand()

        binding.recyclerView.adapter = adapter
        // The filter must be assigned before loadData so that the first load uses these
        // parameters.
        viewModel.filter = parameters
        viewModel.loadData()
    }

    override fun onPostViewCreated() {
        binding.btnClose.onClick {
            dismiss()
        }
        // Each query change stores the text and reloads, so the results reflect both the filter
        // and the latest search.
        binding.searchView.onQueryListener = {
            viewModel.searchText = it
            viewModel.loadData()
        }
        binding.contentLayout.setOnClickListener {
            // Consumes clicks on the content layout.
        }

        observe(viewModel.territories) {
            if (it != null) {
                // The diff is computed against the old items before they are cleared; passing true
                // enables move detection.
                val result = DiffUtil.calculateDiff(TerritoryDiffCallback(adapter.items, it), true)
                adapter.items.clear()
                adapter.items.addAll(it)
                result.dispatchUpdatesTo(adapter)
            } else {
                // A null list empties the rows with a full refresh, since there is nothing to diff
                // against.
                adapter.items.clear()
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onDestroyViewCleanup() {
    }

    override fun onDestroyView() {
        // Clears search focus and hides the keyboard before the base teardown, so the keyboard
        // does not stay open after the sheet closes.
        binding.searchView.clearSearchFocus()
        activity?.hideKeyboard()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the host's territory callback so this fragment no longer holds it after
        // destruction.
        onTerritorySelected = null
    }
}
