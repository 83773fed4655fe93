package app.velrolor.territory.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetupCoroutine(
    val viewModel: VelroLorByTerritoryViewModel,
    val placeId: String,
) {
    suspend fun run() {
        // The lookup runs on the IO dispatcher, and the assignment below happens back on the
        // caller's context. If the place is missing, the name is null.
        val name = withContext(Dispatchers.IO) {
            viewModel.alreBexManager.getMarkablePlace(placeId)?.place?.name
        }

        // This is a direct value assignment, not postValue, so run must resume on the main thread.
        viewModel.mutableName.value = name
    }
}
