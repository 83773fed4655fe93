package app.di.provider.settings

import world.skratch.app.services.manager.places.model.places.Region

class GetRegionCollector (private val viewModel: ExploreSharedViewModel) {

    /**
     * The region that matches the country code; a null lookup yields null.
     */
    suspend operator fun invoke(): Region? = viewModel.markRegionManager.findMarkablePlace(viewModel.countryCode)?.place
}
