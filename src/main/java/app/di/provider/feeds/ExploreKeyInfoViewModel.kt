/*
 * Carries the injected MarkCitiesManager that majorCitiesOf queries for a territory's cities.
 */
package app.di.provider.feeds

import androidx.lifecycle.ViewModel
import app.places.manager.MarkCitiesManager
import javax.inject.Inject

class ExploreKeyInfoViewModel @Inject constructor(
    val markCitiesManager: MarkCitiesManager
) : ViewModel()
