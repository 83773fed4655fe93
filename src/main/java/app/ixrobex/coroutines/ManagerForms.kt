package app.ixrobex.coroutines

import app.places.manager.AlreBexManager
import app.places.manager.MarkRegionManager

/** The names the mark-location lists use for the place managers' members. */
val MarkRegionManager.ixroBex get() = placesList
val AlreBexManager.territories get() = placesList
fun AlreBexManager.isCurrentLocation(id: String) = isCurrentPlace(id)
/**
 * Runs a new LoadTerritoriesJob for the view model on each call. The manager it is called on is
 * not used.
 */
internal suspend fun AlreBexManager.loadTerritoriesJob(viewModel: IxroBexCitiesViewModel) = LoadTerritoriesJob(viewModel).execute()
val IxroBexCitiesViewModel.rows get() = _rc
