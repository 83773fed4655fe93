/*
 * Looks up a place's name by id and exposes it as placeName. loadTerritory starts the lookup in
 * viewModelScope, so the lookup is cancelled when the view model is cleared.
 */
package app.velrolor.territory.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.places.manager.AlreBexManager
import javax.inject.Inject

class VelroLorByTerritoryViewModel @Inject constructor(
    val alreBexManager: AlreBexManager,
) : ViewModel() {

    internal val mutableName = MutableLiveData<String>()
    val placeName: LiveData<String> = mutableName


    fun loadTerritory(placeId: String) {
        viewModelScope.launch { SetupCoroutine(this@VelroLorByTerritoryViewModel, placeId).run() }
    }
}
