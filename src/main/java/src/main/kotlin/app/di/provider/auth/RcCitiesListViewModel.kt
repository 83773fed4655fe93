/*
 * Builds the sectioned city list for one territory and rebuilds it whenever the city places held
 * by markCitiesManager change. The places observer is registered in init and removed in onCleared,
 * and each emission calls queryData(true) from the base class. loadData filters the loaded cities
 * by the search text, splits them by CityType, and publishes header, divider and city rows through
 * items. getMarkablePlaces supplies those cities as MarkCity copies.
 */
package app.di.provider.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.di.provider.sync.BaseRcListViewModel
import app.places.manager.MarkCitiesManager
import app.places.manager.MarkPlacesManager
import app.places.manager.AlreBexManager
import app.ui.navigation.Debouncer
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.R
import app.places.cities.model.CityListItem
import app.places.cities.model.CityListItem.CityItem
import app.places.cities.model.CityListItem.DividerItem
import app.places.cities.model.CityListItem.HeaderItem
import world.skratch.app.services.manager.places.model.markable.MarkCity
import world.skratch.app.services.manager.places.model.markable.MarkablePlace
import world.skratch.app.services.manager.places.model.places.City
import world.skratch.app.services.manager.places.model.places.CityType

class RcCitiesListViewModel @Inject constructor(
    private val app: Application,
    alreBexManager: AlreBexManager,
    val markPlacesManager: MarkPlacesManager,
    val markCitiesManager: MarkCitiesManager,
    debounceHelper: Debouncer
) : BaseRcListViewModel<MarkCity>(app, alreBexManager, debounceHelper) {

    /**
     * observeForever delivers the current value at once when one is set, so this can run straight
     * after construction.
     */
    private val onPlacesChanged: (List<MarkablePlace<City>>) -> Unit = {
        queryData(true)
    }

    // One shared instance, so that removeObserver finds the registered observer
    private val placesObserver = Observer<List<MarkablePlace<City>>> { onPlacesChanged(it) }

    private val internalItems = MutableLiveData<List<CityListItem>>()
    val items: LiveData<List<CityListItem>> = internalItems

    init {
        setPlacesObserved(true)
    }

    override fun onCleared() {
        setPlacesObserved(false)
    }

    /**
     * Adding the same observer twice is ignored by LiveData, and removing one that is not
     * registered does nothing, so repeated calls with the same flag are harmless.
     */
    fun setPlacesObserved(observed: Boolean) {
        when (observed) {
            true -> markCitiesManager.places.observeForever(placesObserver)
            false -> markCitiesManager.places.removeObserver(placesObserver)
        }
    }

    /**
     * A null result from the manager passes through as null; otherwise each entry is rebuilt with
     * its place, visited state and selection.
     */
    override suspend fun getMarkablePlaces(): List<MarkCity>? = markCitiesManager.getMarkCitiesByTerritory(territoryId)
        ?.map { MarkCity(it.place, it.visitedState, it.isSelected) }

    override suspend fun loadData() {
        // The list is built on the Default dispatcher, but the assignment runs back on the
        // caller's context, and setValue must be called on the main thread.
        internalItems.value = withContext(Dispatchers.Default) {
            // A null or blank query keeps every city; otherwise the match is a case-insensitive
            // substring, so "or" keeps a name containing "Or".
            val grouped = places?.asSequence()
                ?.filter { searchQuery.isNullOrBlank() || it.place.name.contains(searchQuery ?: "", ignoreCase = true) }
                ?.groupBy { it.place.cityType }
            // Groups under any other CityType key are not shown.
            val majorCities = grouped?.get(CityType.MAJOR)
            val otherCities = grouped?.get(CityType.OTHER)

            val items = mutableListOf<CityListItem>()

            if (!majorCities.isNullOrEmpty()) {
                items.add(HeaderItem(app.getString(R.string.rc_cities_major)))
                items.addAll(majorCities.map { CityItem(it) })
            }

            if (!otherCities.isNullOrEmpty()) {
                // The divider only separates two non-empty sections. For example, 2 major and 3
                // other cities give header, 2 rows, divider, header and 3 rows, which is 8 items.
                // A list with only other cities starts with its header. No matches gives an empty
                // list, not null.
                if (!majorCities.isNullOrEmpty()) items.add(DividerItem)
                items.add(HeaderItem(app.getString(R.string.rc_cities_other)))
                items.addAll(otherCities.map { CityItem(it) })
            }
            items
        }
    }

    override fun getEmptyStringResId() = R.string.rc_cities_empty
}
