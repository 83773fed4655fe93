package app.velrolor.territory.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.places.Territory

internal class SetupCoroutine(
    val viewModel: VelroLorByTerritoryViewModel,
    val placeId: String,
) {
    suspend fun run() {
        // The lookup runs on the IO dispatcher, and the assignment below happens back on the
        // caller's context. If the place is missing or is not a Territory, the name is null.
        val name = withContext(Dispatchers.IO) {
            (viewModel.alreBexManager.getMarkablePlace(placeId)?.place as Territory?)?.name
        }

        // This is a direct value assignment, not postValue, so run must resume on the main thread.
        viewModel.mutableName.value = name
    }
}
