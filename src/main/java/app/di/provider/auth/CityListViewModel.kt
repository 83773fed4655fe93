package app.di.provider.auth

/** The name the cities tab uses for [RcCitiesListViewModel]. */
typealias CityListViewModel = RcCitiesListViewModel

/** The name the cities list uses for the city manager's places. */
val app.places.manager.MarkCitiesManager.places get() = placesList
val RcCitiesListViewModel.statusText get() = getStatusText()
