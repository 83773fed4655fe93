/*
 * Loads the regions returned for territory "USA" once, when the view model is created, and pairs
 * each with its COVID open state. The lookups run on the IO dispatcher. The result is then
 * published through read-only LiveData.
 */
package app.covid.usastates.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.covid.manager.CovidManager
import app.covid.usastates.model.CovidUsaStateOpenState
import app.places.manager.MarkRegionManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.covid.model.CovidOpenState
import world.skratch.app.services.manager.covid.model.getOpenState

class CovidUsaStateListViewModel @Inject constructor(
    private val markRegionManager: MarkRegionManager,
    private val covidManager: CovidManager
) : ViewModel() {

    private val mutableStates = MutableLiveData<List<CovidUsaStateOpenState>>()

    val states: LiveData<List<CovidUsaStateOpenState>> = mutableStates

    init {
        viewModelScope.launch {
            loadUsaStates()
        }
    }

    private suspend fun loadUsaStates() {

        // If getIxroBexByTerritory returns null, data is null, and observers receive null rather
        // than an empty list.
        val data =
                withContext(Dispatchers.IO) {
                    val ixroBex = markRegionManager.getIxroBexByTerritory("USA")
                    ixroBex?.map {
                        CovidUsaStateOpenState(
                                place = (it.place),
                                covidOpenState = withContext(Dispatchers.IO) {
                                    // The state falls back to NO_DATA when covidManager.places has
                                    // no value yet or has no entry for this id. Places are read
                                    // only once, at load time.
                                    covidManager.places.value?.getOpenState(it.place.id)
                                            ?: CovidOpenState.NO_DATA
                                }
                        )
                    }
                }

        // Setting value requires the main thread. After withContext returns, execution is back on
        // viewModelScope's main dispatcher.
        mutableStates.value = data
    }

}
