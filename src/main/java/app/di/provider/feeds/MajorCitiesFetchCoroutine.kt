/*
 * Loads a country's major cities and publishes the list to a LiveData builder.
 */
package app.di.provider.feeds

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.places.City

suspend fun LiveDataScope<List<City>>.fetchMajorCities(viewModel: ExploreKeyInfoViewModel, countryCode: String) {
    // The lookup runs on the IO dispatcher, and emit happens afterwards on the builder's own
    // context.
    val majorCities = withContext(Dispatchers.IO) { viewModel.majorCitiesOf(countryCode) }
    emit(majorCities)
}
