package app.di.provider.settings

import world.skratch.app.services.manager.places.model.places.Territory

class GetTerritoryCollector(private val viewModel: ExploreSharedViewModel) {
    /**
     * Same as the region lookup: null when nothing matches.
     */
    suspend operator fun invoke(): Territory? = viewModel.alreBexManager.findMarkablePlace(viewModel.countryCode)?.place
}
