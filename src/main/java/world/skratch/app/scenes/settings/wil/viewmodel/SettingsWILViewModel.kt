/*
 * Turns the visited territories into where-lived rows and publishes them through countries. It
 * observes the territory manager's live data for as long as it exists, rebuilds the rows on every
 * change, and stops observing in onCleared. The rows are built on the IO dispatcher, and a header
 * leads the list only when at least one territory exists. Row clicks go to the places manager with
 * the territory id.
 */
package world.skratch.app.scenes.settings.wil.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import scenes.settings.wil.model.WilCountry
import scenes.settings.wil.model.WilHeader
import scenes.settings.wil.model.WilItem
import app.places.manager.MarkPlacesManager
import world.skratch.app.services.manager.places.mark.MarkTerritoryManager
import world.skratch.app.services.manager.places.mark.territoriesLive
import world.skratch.app.services.manager.places.model.markable.AlreBex
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.places.Territory
import app.ui.navigation.Debouncer

class SettingsWILViewModel @Inject constructor(
    private val alreBexManager: MarkTerritoryManager,
    private val markPlacesManager: MarkPlacesManager,
    private val debounceHelper: Debouncer
) : ViewModel() {

    // One instance, so that the observer added in init is the one removed in onCleared
    private val onCountriesChanged = Observer<List<MarkablePlace<Territory>>> {
        // Every emission triggers a full reload. The emitted list itself is ignored, and the
        // territories are read again from the manager.
        loadCountries()
    }

    private val countriesLive = MutableLiveData<List<WilItem>>()

    val countries: LiveData<List<WilItem>> = countriesLive

    init {
        // Observe the live data
        setObserving(true)
    }

    override fun onCleared() {
        // Stop observing live data
        setObserving(false)
    }

    fun onWilClicked(territoryId: String) {
        // This runs in viewModelScope, so the call is cancelled if the ViewModel is cleared before
        // it finishes.
        viewModelScope.launch {
            markPlacesManager.onWilClicked(PlaceType.TERRITORY, territoryId)
        }
    }

    private fun loadCountries() {
        debounceHelper.debounce(0L, viewModelScope) {
            val itemList = withContext(Dispatchers.IO) {
                val combinedList = arrayListOf<WilItem>()

                val countries = alreBexManager.getVisitedTerritories()
                    .map {
                        // A new AlreBex is built from the place, state and selection of each
                        // visited item.
                        AlreBex(
                            it.place,
                            it.visitedState,
                            it.isSelected
                        )
                    }
                    .map { WilCountry(it) }

                // Adding header and countries
                if (countries.isNotEmpty()) {
                    // For example, three visited territories give a header plus three rows, four
                    // items in all. No territories give an empty list, which the fragment shows as
                    // its empty layout.
                    combinedList.add(WilHeader())
                    combinedList.addAll(countries)
                }

                combinedList
            }
            // This assigns value rather than posting it, so the line has to run on the main
            // thread. withContext resumes here only after the IO work is done.
            countriesLive.value = itemList
        }
    }

    private fun setObserving(observe: Boolean) {
        // observeForever has no lifecycle owner to end it, so the removal in the else branch,
        // called from onCleared, is the only thing that stops it.
        if (observe) {
            // Observe country live data
            alreBexManager.territoriesLive.observeForever(onCountriesChanged)
        } else {
            alreBexManager.territoriesLive.removeObserver(onCountriesChanged)
        }
    }
}
