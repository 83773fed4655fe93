package app.di.provider.settings

import world.skratch.app.services.manager.places.model.places.Territory

class GetTerritoryCollector(private val viewModel: ExploreSharedViewModel) {
    /**
     * Same as the region lookup: null when nothing matches, a cast failure if the place is not a
     * Territory.
     */
    suspend operator fun invoke(): Territory? = viewModel.alreBexManager.findMarkablePlace(viewModel.countryCode)?.place as Territory?
}
