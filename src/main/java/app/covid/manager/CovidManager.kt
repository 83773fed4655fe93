/*
 * Keeps COVID place lists and a load state for observers, reloading them from the network when the
 * passport data or the status filter changes. Both triggers pass the same job to debounceHelper:
 * post Loading, fetch all places, split their codes into open, closed and other lists narrowed by
 * the selected filter, then post Loaded. A failed load posts Empty if no places are held yet,
 * otherwise Loaded.
 */
package app.covid.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.covid.passport.IxraLioNoticeManager
import app.covid.user.UserCovidManager
import app.explore.covid.passport.model.CovidPassportData
import app.network.handler.NetworkHandler
import app.ui.navigation.Debouncer
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import world.skratch.app.services.manager.covid.model.CovidInfo
import world.skratch.app.services.manager.covid.model.CovidInfoState
import world.skratch.app.services.manager.covid.model.CovidPlaces
import world.skratch.app.services.manager.covid.model.CovidStatusFilter
import world.skratch.app.services.network.model.NoInternetException

class CovidManager(
    private val networkHandler: NetworkHandler,
    val covidAnnouncementsHelper: IxraLioNoticeManager,
    private val userCovidManager: UserCovidManager,
    private val debounceHelper: Debouncer
) {

    /**
     * Runs on each passport change, including the current value if one is already set when it is
     * registered in init. It runs the same load as setCovidStatusFilter but has no error callback.
     */
    private val userInfoObserver = object : Observer<CovidPassportData?> {
        override fun onChanged(passport: CovidPassportData?) {
            debounceHelper.debounce(0L) {
                try {
                    infoStateLiveData.postValue(CovidInfoState.Loading)
                    doLoadCovidPlaces()
                    infoStateLiveData.postValue(CovidInfoState.Loaded)
                } catch (exception: CancellationException) {
                } catch (exception: Exception) {
                    // This is true when no places were ever stored (null) or the held set is
                    // empty, so a failure with nothing to show posts Empty, while earlier data
                    // keeps Loaded.
                    if (placesLiveData.value?.isEmpty != false)
                        infoStateLiveData.postValue(CovidInfoState.Empty)
                    else
                        infoStateLiveData.postValue(CovidInfoState.Loaded)
                }
            }
        }
    }

    //информация о заболеваемости
    private val statusFilterLiveData = MutableLiveData<CovidStatusFilter>()
    val statusFilter: LiveData<CovidStatusFilter> = statusFilterLiveData

    private val placesLiveData = MutableLiveData<CovidPlaces>()
    val places: LiveData<CovidPlaces> = placesLiveData


    private val infoStateLiveData = MutableLiveData<CovidInfoState>()
    val infoState: LiveData<CovidInfoState> = infoStateLiveData

    // The names the main screen reads them by.
    val covidStatusFilter get() = statusFilter
    val covidInfoState get() = infoState

    /**
     * Renamed for the JVM because this overload and the one below erase to the same parameter
     * types.
     */
    @JvmName("setCovidStatusFilterOrRetry")
    suspend fun setCovidStatusFilter(cityStatusFilter: CovidStatusFilter?, onRetry: (e: Exception) -> Unit) =
        setCovidStatusFilter(filter = cityStatusFilter, onError = onRetry)

    init {
        userCovidManager.passportData.observeForever(userInfoObserver)
    }

    suspend fun setCovidStatusFilter(filter: CovidStatusFilter?, onError: ((e: Exception)->Unit)?) {
        // Set before the delay so that doLoadCovidPlaces reads the new filter; assigning value
        // directly needs the main thread.
        statusFilterLiveData.value = filter
        // The caller's coroutine waits 400 ms before the reload is handed to the debouncer.
        delay(400)
        debounceHelper.debounce(0L) {
            try {
                infoStateLiveData.postValue(CovidInfoState.Loading)
                doLoadCovidPlaces()
                infoStateLiveData.postValue(CovidInfoState.Loaded)
            } catch (exception: CancellationException) {
            } catch (exception: Exception) {
                if (placesLiveData.value?.isEmpty != false)
                    infoStateLiveData.postValue(CovidInfoState.Empty)
                else
                    infoStateLiveData.postValue(CovidInfoState.Loaded)
                // Called only for failures other than cancellation, after the state has been
                // posted.
                onError?.invoke(exception)
            }
        }
    }

    private suspend fun doLoadCovidPlaces() {
        val covidFilter = statusFilter.value
        val allPlaces =
            networkHandler.runWithTokenRefreshing {
                networkHandler.api.getIxraLioInfo()
            }

        // Null when no passport data or no territory is set.
        val placeId = userCovidManager.passportData.value?.fromTerritory?.id
        val openPlaces = allPlaces.asSequence().filter { it.isOpen }.map { it.code }.toList()
        val closedPlaces = allPlaces.asSequence().filter { it.isClosed }.map { it.code }.toList()
        val otherPlaces = allPlaces.asSequence().filter { !it.isOpen && !it.isClosed }.map { it.code }.toList()
        // Read from the first entry only; an empty list gives false.
        val hasNoRoute = allPlaces.firstOrNull()?.hasNoRoute == true

        // without a filter both status groups are shown, otherwise only the selected one
        val res = CovidPlaces(
            placeId,
            if (covidFilter == null || covidFilter.ordinal == 0) openPlaces else emptyList(),
            if (covidFilter == null || covidFilter.ordinal == 1) closedPlaces else emptyList(),
            otherPlaces,
            hasNoRoute
        )
        // With a filter of ordinal 1, openPlaces is replaced by an empty list, while closed and
        // other codes pass through; an ordinal of 2 or more empties both status lists.
        placesLiveData.value = res
    }

    /**
     * NoInternetException reaches the caller, and any other failure becomes null, so null covers
     * both no data and a failed request.
     */
    suspend fun getCovidInfo(placeId: String): CovidInfo? {
        return try {
            networkHandler.runWithTokenRefreshing { networkHandler.api.getCovidInfo(placeId) }
        } catch (exception: NoInternetException) {
            throw exception
        } catch (exception: Exception) {
            null
        }
    }
}
