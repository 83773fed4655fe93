/*
 * Publishes country names from AlreBexManager, filtered by searchQuery, as CountriesState through
 * countries. Each loadCountries call first sets Idle, then passes the lookup to Debouncer with the
 * given delay in viewModelScope. The manager is queried on the IO dispatcher, and Loaded is set
 * after returning to the scope's context.
 */
package app.inject.listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.memory.uploader.addlocation.state.CountriesState
import app.places.manager.AlreBexManager
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.manager.places.model.places.TerritoryType

class AddLocationViewModel @Inject constructor(
    private val alreBexManager: AlreBexManager,
    private val debounceHelper: Debouncer
) : ViewModel() {

    var searchQuery: String? = null

    private val mutableCountries = MutableLiveData<CountriesState>()
    val countries: LiveData<CountriesState> = mutableCountries

    init {
        loadCountries(0)
    }

    fun loadCountries(debounceDelay: Long) {
        mutableCountries.value = CountriesState.Idle
        debounceHelper.debounce(debounceDelay, viewModelScope) {
            val territories =
                withContext(Dispatchers.IO) {
                    alreBexManager.getTerritoriesByType(TerritoryType.COUNTRY)
                        ?.map { it.place.normalizedName }?.asSequence()?.filter {
                            // The match ignores case, so the query "ger" keeps "Germany". A null
                            // or empty query keeps every name.
                            searchQuery.isNullOrEmpty() || it.contains(
                                searchQuery!!,
                                true
                            )
                        }?.toList()
                }
            // A null result from the manager is published as an empty list.
            mutableCountries.value = CountriesState.Loaded(territories ?: emptyList())
        }
    }
}
