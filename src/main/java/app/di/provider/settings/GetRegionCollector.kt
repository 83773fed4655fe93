package app.di.provider.settings

import world.skratch.app.services.manager.places.model.places.Region

class GetRegionCollector (private val viewModel: ExploreSharedViewModel) {

    /**
     * Casts whatever markable place matches the country code; a null lookup yields null, but a
     * non-Region place would throw.
     */
    suspend operator fun invoke(): Region? = viewModel.markRegionManager.findMarkablePlace(viewModel.countryCode)?.place as Region?
}
