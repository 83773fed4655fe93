/*
 * Invoking the binder subscribes observer objects to eleven view-model streams through the
 * fragment's observe helper. Each observer reaches back through this binder's fragment to update
 * binding.mapView whenever a value arrives.
 */
package app.map.observers

import app.ui.view.observe
import world.skratch.app.scenes.map.appmap.ui.AppMapFragment

/**
 * Listen for changes on view model
 */
class ViewModelObserverBinder(val fragment: AppMapFragment) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            val viewModel = viewModel

            // mapState supplies the MapScope given to landaLor, and CovidInfoObserver also reads
            // this stream's current value to get isCovid.
            fragment.observe(viewModel.mapState, LandaLorObserver(this@ViewModelObserverBinder))
            // Two MarkedPlacesObserver instances, built with 0 and 1, receive markedPlaces and
            // markedPlacesExtra respectively.
            fragment.observe(
                viewModel.markedPlaces,
                MarkedPlacesObserver(0, this@ViewModelObserverBinder)
            )

            fragment.observe(
                viewModel.markedPlacesExtra,
                MarkedPlacesObserver(1, this@ViewModelObserverBinder)
            )

            fragment.observe(viewModel.markedCities, MarkedCitiesObserver(this@ViewModelObserverBinder))
            fragment.observe(viewModel.savedPlaces, MemoryMarkersObserver(this@ViewModelObserverBinder))
            // Despite their marked names, these three streams set the map view's selected
            // territory, region and city.
            fragment.observe(
                viewModel.markedTerritories,
                SelectedTerritoryObserver(this@ViewModelObserverBinder)
            )
            fragment.observe(
                viewModel.markedRegions,
                SelectedRegionObserver(this@ViewModelObserverBinder)
            )
            fragment.observe(
                viewModel.markedCityPlaces,
                SelectedCityObserver(this@ViewModelObserverBinder)
            )
            fragment.observe(
                viewModel.covidPlaces,
                CovidPlacesObserver(this@ViewModelObserverBinder)
            )

            fragment.observe(
                viewModel.covidInfo,
                CovidInfoObserver(this@ViewModelObserverBinder)
            )

            fragment.observe(
                viewModel.mapPointer,
                SelectedMapPointObserver(this@ViewModelObserverBinder)
            )
        }
    }
}
