/*
 * Routes row events from the results list. Taps on a region or city open the place info panel on
 * the fragment's activity. Visit and want-visit toggles each launch the matching job in the view
 * model's scope, so the job is tied to the view model and not to the click.
 */
package app.places.territory.ui

import androidx.lifecycle.viewModelScope
import app.ixrobex.coroutines.OnCityVisitedJob
import app.ixrobex.coroutines.OnCityWantVisitJob
import app.ixrobex.coroutines.OnRegionVisitedJob
import app.ixrobex.coroutines.OnRegionWantVisitJob
import app.velrolor.list.adapter.RcItemListener
import app.places.countrylist.ui.showPlaceInfoPanel
import kotlinx.coroutines.launch
import world.skratch.app.services.manager.places.model.places.PlaceType

class PlaceSelectionListener(private val fragment: TerritorySearchFragment) : RcItemListener {

    override fun onRegionSelected(id: String) {
        // Skipped when the fragment has no activity, because the safe call then yields null.
        fragment.activity?.showPlaceInfoPanel(PlaceType.REGION, id)
    }

    override fun onRegionVisitToggled(id: String) {
        // Reads the lateinit view model, so this must only run after the fragment's onViewReady
        // has set it.
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { OnRegionVisitedJob(viewModel, id).execute() }
    }

    override fun onRegionWantVisitToggled(id: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { OnRegionWantVisitJob(viewModel, id).execute() }
    }

    override fun onCitySelected(id: String) {
        fragment.activity?.showPlaceInfoPanel(PlaceType.CITY, id)
    }

    override fun onCityVisitToggled(id: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { OnCityVisitedJob(viewModel, id).execute() }
    }

    override fun onCityWantVisitToggled(id: String) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { OnCityWantVisitJob(viewModel, id).execute() }
    }
}
