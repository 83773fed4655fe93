/*
 * Resolves a place for the view model on the Default dispatcher, trying the territory collector
 * first and the region collector as fallback.
 */
package app.di.provider.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.places.BasePlace

/**
    *  ExploreSharedViewModel Load Territory Result coroutine
    */
internal class LoadTerritoryResultCoroutine(private val viewModel: ExploreSharedViewModel): ResultCoroutine<BasePlace> {

    override suspend operator fun invoke(): BasePlace? {
        val divisionResult = withContext(Dispatchers.Default) {
            GetTerritoryCollector(viewModel)()
        }
        // Region lookup runs only if the territory result is null; null from both yields null.
        return when (divisionResult != null) {
            true -> divisionResult
            else -> withContext(Dispatchers.Default) {
                GetRegionCollector(viewModel)()
            }
        }
    }
}
