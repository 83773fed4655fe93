/*
 * Shows the cities of one territory and lets the user mark them visited or wanted. Dependencies
 * are injected before attach, and once the view is ready the view model is created and given the
 * territory to load. Each list emission is diffed against the adapter's current rows before it
 * replaces them. Button taps launch coroutine objects in the view model's scope.
 */
package app.places.cities.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.di.provider.auth.CityListViewModel
import app.di.provider.auth.statusText
import app.di.provider.auth.VisitedClickCoroutine
import app.di.provider.auth.WantVisitClickCoroutine
import app.injection.viewmodels.ViewModelFactory
import app.places.cities.adapter.CityActionListener
import app.places.cities.adapter.CityListAdapter
import app.places.countrylist.ui.showPlaceInfoPanel
import app.scenes.ixrania.pager.view.IxraNiaFragment
import app.ui.base.BaseViewBindingFragment
import app.ui.view.showGone
import app.util.inject
import app.ui.view.observe
import javax.inject.Inject
import kotlinx.coroutines.launch
import world.skratch.app.databinding.FragmentPlacesListBinding
import world.skratch.app.scenes.ixrania.citylist.diff.CityItemDiffCallback
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.places.PlaceType

/**
 * Fragment that shows list of cities and their status in a region.
 */
class CitiesFragment : BaseViewBindingFragment<FragmentPlacesListBinding>() {

    lateinit var viewModel: CityListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    var territoryId: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlacesListBinding =
        FragmentPlacesListBinding::inflate

    /**
     * Built when the fragment is constructed, before viewModel is set; the listener reads
     * viewModel only when a tap happens.
     */
    val adapter: CityListAdapter = CityListAdapter(
        object : CityActionListener {
            override fun onVisitClick(cityId: String) {
                viewModel.viewModelScope.launch { VisitedClickCoroutine(viewModel, cityId).invokeSuspend() }
            }

            override fun onWantVisitClick(cityId: String) {
                viewModel.viewModelScope.launch { WantVisitClickCoroutine(viewModel, cityId).invokeSuspend() }
            }

            override fun onCityOpen(city: MarkCity) {
                (activity ?: return).showPlaceInfoPanel(PlaceType.CITY, city.place.id)
            }
        }
    )

    override fun onPreAttach() {
        // Must run before onViewReady, which reads the injected viewModelFactory.
        inject()
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CityListViewModel::class.java)

        binding.recyclerView.adapter = adapter
        // With no item animator, the dispatched diff updates apply without change animations.
        binding.recyclerView.itemAnimator = null

        // Throws if the fragment was created without the key_territory_id argument.
        viewModel.territoryId = arguments?.getString("key_territory_id")!!

        viewModel.queryData(true)
    }

    override fun onPostViewCreated() {
        observe(viewModel.items) { items ->
            val diff = CityItemDiffCallback(adapter.items, items)
            // The diff compares the old adapter.items with the new list, so it must be computed
            // before the clear below; true enables move detection.
            val diffResult = DiffUtil.calculateDiff(diff, true)

            adapter.items.clear()
            adapter.items.addAll(items)
            diffResult.dispatchUpdatesTo(adapter)

            // The status text is refreshed on every emission, and its visibility depends on
            // whether the new list is empty.
            binding.tvStatus.text = viewModel.statusText
            binding.tvStatus.showGone(items.isEmpty())

            (parentFragment as? IxraNiaFragment)?.refreshPages()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroyViewCleanup() {
    }

}
