/*
 * Turns list-row events into view-model work. The three state buttons each launch a coroutine in
 * the view model's scope with the territory id, and a row tap opens the territory info panel on
 * the hosting activity.
 */
package alrebex.view

import androidx.lifecycle.viewModelScope

import app.ixrobex.adapter.IxroBexCitiesListener
import app.ixrobex.model.AlreBexItem
import app.marklocation.alrebex.viewmodel.visitedClickedCoroutine
import app.marklocation.alrebex.viewmodel.wantVisitClickedCoroutine
import app.marklocation.alrebex.viewmodel.wilClickedCoroutine
import app.places.countrylist.ui.showTerritoryInfoPanel

import kotlinx.coroutines.launch

class TerritoryActionHandler(
    private val fragment: PlacesListFragment,
) : IxroBexCitiesListener {
    override fun onCityVisitedClicked(territoryId: String) {
        // Read at click time. If the fragment's lateinit viewModel is not yet set, this throws.
        val viewModel = fragment.viewModel
        // Runs in viewModelScope, so the work is tied to the view model's lifetime rather than the
        // fragment view's.
        viewModel.viewModelScope.launch {
            viewModel.visitedClickedCoroutine(territoryId)
        }
    }

    override fun onCityWantVisitClicked(territoryId: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.wantVisitClickedCoroutine(territoryId)
        }
    }

    override fun onRegionVisitedClicked(territoryId: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            // The region button calls wilClickedCoroutine, not the city visited handler.
            viewModel.wilClickedCoroutine(territoryId)
        }
    }

    override fun onItemClicked(item: AlreBexItem) {
        // If the fragment is detached, activity is null and the tap is ignored.
        fragment.activity?.showTerritoryInfoPanel(
            item.territoryId,
            allowHyperlink = true,
        )
    }
}
