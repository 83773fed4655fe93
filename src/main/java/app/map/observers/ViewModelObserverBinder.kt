package app.map.observers

import shared.util.CoroutineUtils
import world.skratch.app.scenes.map.appmap.ui.AppMapFragment

/**
 * Listen for changes on view model
 */
class ViewModelObserverBinder(val fragment: AppMapFragment) : () -> Unit {

    /**
     * Registers every map observer with the fragment as lifecycle owner; call this once per view,
     * because each call adds another set of observers.
     */
    override fun invoke() {
        with(fragment) {
            val viewModel = viewModel

            // Map scope is observed here and again by CovidInfoObserver, which reads it directly
            // from the view model.
            CoroutineUtils.observe(fragment, viewModel.mapState, LandaLorObserver(this@ViewModelObserverBinder))
            // Main and extra marked places share one observer type; the first argument, 0 or 1,
            // tells the two sources apart.
            CoroutineUtils.observe(
                fragment,
                viewModel.markedPlaces,
                MarkedPlacesObserver(0, this@ViewModelObserverBinder)
            )

            CoroutineUtils.observe(
                fragment,
                viewModel.markedPlacesExtra,
                MarkedPlacesObserver(1, this@ViewModelObserverBinder)
            )

            CoroutineUtils.observe(fragment, viewModel.markedCities, MarkedCitiesObserver(this@ViewModelObserverBinder))
            CoroutineUtils.observe(fragment, viewModel.savedPlaces, MemoryMarkersObserver(this@ViewModelObserverBinder))
            CoroutineUtils.observe(
                fragment,
                viewModel.markedTerritories,
                SelectedTerritoryObserver(this@ViewModelObserverBinder)
            )
            CoroutineUtils.observe(
                fragment,
                viewModel.markedRegions,
                SelectedRegionObserver(this@ViewModelObserverBinder)
            )
            CoroutineUtils.observe(
                fragment,
                viewModel.markedCityPlaces,
                SelectedCityObserver(this@ViewModelObserverBinder)
            )
            CoroutineUtils.observe(
                fragment,
                viewModel.covidPlaces,
                CovidPlacesObserver(this@ViewModelObserverBinder)
            )

            // Visibility depends on mapState, so a scope change alone does not re-run this until
            // covidInfo emits again.
            CoroutineUtils.observe(
                fragment,
                viewModel.covidInfo,
                CovidInfoObserver(this@ViewModelObserverBinder)
            )

            CoroutineUtils.observe(
                fragment,
                viewModel.mapPointer,
                SelectedMapPointObserver(this@ViewModelObserverBinder)
            )
        }
    }
}
