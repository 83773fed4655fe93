package app.di.provider.sync

import app.places.manager.MarkRegionManager

/** The name the regions list uses for the region manager's places. */
val MarkRegionManager.regionsLiveData get() = placesList
val RcRegionsListViewModel.regionsData get() = regions
