/*
 * Backs the main screen: it exposes state streams from many managers and publishes the signed-in
 * user once places, memory markers and scanned countries are set up. On construction it adds
 * forever observers for asset state, the user, location permission and covid places, and onCleared
 * removes them. Asset and user changes run publishUser through debounceHelper. publishUser does
 * each setup step once and then sets places to LoggedIn. Failures other than cancellation go to
 * errors; permission changes call refreshLocation.
 */
package app.inject.component

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.assets.loader.AppAssetLoader
import app.covid.manager.CovidManager
import app.covid.state.CovidInfoState2
import app.covid.user.UserCovidManager
import app.covid.user.UserCredentialsManager
import app.location.tracking.LocationTracker
import app.map.overlay.MapOverlayViewModel
import app.maptheme.manager.MapThemeManager
import app.memory.manager.MemoryManager
import app.onboarding.manager.ScanMapManager
import app.permissions.manager.PermissionManager
import app.places.loader.PlacesLoader
import app.places.manager.MarkCitiesManager
import app.places.manager.MarkPlacesManager
import app.places.manager.MarkRegionManager
import app.push.messaging.PushMessageManager
import app.result.LoadOutcome
import app.result.UserData
import app.result.UserState
import app.ui.navigation.Debouncer
import app.update.check.RemoteConfigRepository
import app.upgrade.presenter.UpgradePresenter
import app.errors.toAppException
import permission.model.PermissionState
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import world.skratch.app.R
import world.skratch.app.services.database.model.User
import world.skratch.app.services.manager.covid.model.CovidPlaces
import world.skratch.app.services.manager.places.model.datasource.MapDisplayDataSource
import world.skratch.app.services.manager.places.model.warnings.UnmarkWarning

class MainControllersViewModel @Inject constructor(
    private val app: Application,
    val assetLoader: AppAssetLoader,
    val userManager: UserCredentialsManager,
    private val debounceHelper: Debouncer,
    private val placesLoader: PlacesLoader,
    val markPlacesManager: MarkPlacesManager,
    val markRegionManager: MarkRegionManager,
    val markCitiesManager: MarkCitiesManager,
    private val permissionManager: PermissionManager,
    val appWarningsManager: UpgradePresenter,
    private val scanMapManager: ScanMapManager,
    val pushMessageManager: PushMessageManager,
    private val locationManager: LocationTracker,
    private val memoryManager: MemoryManager,
    val mapThemeManager: MapThemeManager,
    val userCovidManager: UserCovidManager,
    val covidManager: CovidManager,
    val appAnnouncementsManager: MapOverlayViewModel,
    upgradeManager: RemoteConfigRepository
) : ViewModel() {

    val mapTheme = mapThemeManager.landaLor
    val permissionState = permissionManager.locationStateLive
    val appWarnings = appWarningsManager.declaredState
    val appAnnouncements = appAnnouncementsManager.state
    val covidStatusFilter = covidManager.covidStatusFilter
    val covidInfo = covidManager.covidInfoState
    val covidStateLive = userCovidManager.covidData
    val appUpgradeState = upgradeManager.appUpgradeState

    /**
     * Both fields are typed read-only for observers but built as MutableLiveData, so this class
     * writes them through casts.
     */
    val places: LiveData<UserState> = MutableLiveData()
    val errors: LiveData<LoadOutcome> = MutableLiveData()

    /**
     * The cast is to a generic type, hence the suppression; it gives callers a writable handle on
     * places.
     */
    @Suppress("UNCHECKED_CAST")
    val mutablePlaces get() = places as MutableLiveData<UserState>

    suspend fun onAppLoaded(user: User) = publishUser(user)

    suspend fun loadIxraLioStyle() = setIxraLioViewStyle()

    suspend fun unmarkWarning(warning: UnmarkWarning) = onUnmarkWarningClicked(warning)

    /**
     * Nothing in this class resets these flags, so each guarded step runs at most once per
     * instance. isTrackingLocation is only read here, and refreshLocation does nothing while it is
     * false.
     */
    var isInitialized = false
    var isPlacesLoaded = false
    var isTrackingLocation = false
    var isScannedCountriesMarked = false

    /**
     * observeForever ignores lifecycles. Passing false must happen before the view model is
     * discarded, or the managers' LiveData keep delivering to it.
     */
    fun toggleObservers(toggle: Boolean) {
        if (toggle) {
            assetLoader.state.observeForever(assetObserver)
            userManager.user.observeForever(userObserver)
            permissionManager.locationStateLive.observeForever(permissionObserver)
            covidManager.places.observeForever(covidPlacesObserver)
        } else {
            assetLoader.state.removeObserver(assetObserver)
            userManager.user.removeObserver(userObserver)
            permissionManager.locationStateLive.removeObserver(permissionObserver)
            covidManager.places.removeObserver(covidPlacesObserver)
        }
    }

    override fun onCleared() {
        toggleObservers(false)
    }

    /**
     * A null stored user still works: UserData wraps it, and every list falls back to empty with a
     * null current country. The flag is set only after setPlacesDataSource returns, so if getUser
     * or a loader throws, the next publish retries.
     */
    suspend fun loadPlaces() {
        if (isPlacesLoaded) return

        val userData = UserData(userManager.userRepository.getUser())

        val countryMapSource = placesLoader.getTerritoryPlacesDataSource()
        // Only the country source carries a current country and the wilCountries list; the region
        // and city sources below pass null and an empty fourth list.
        val countryInfoResult = MapDisplayDataSource(
            userData.user?.currentCountry,
            userData.user?.visitedCountries ?: emptyList(),
            userData.user?.wantVisitCountries ?: emptyList(),
            userData.user?.wilCountries ?: emptyList()
        )
        markPlacesManager.setPlacesDataSource(
            countryMapSource, countryInfoResult, placesLoader.getRegionPlacesDataSource(),
            MapDisplayDataSource(
                null,
                userData.user?.visitedRegions ?: emptyList(),
                userData.user?.wantVisitRegions ?: emptyList(),
                emptyList()
            ),
            placesLoader.getCityPlacesDataSource(),
            MapDisplayDataSource(
                null,
                userData.user?.visitedCities ?: emptyList(),
                userData.user?.wantVisitCities ?: emptyList(),
                emptyList()
            )
        )

        isPlacesLoaded = true
    }

    /**
     * Places load before memory markers, then scanned countries are marked, and LoggedIn is
     * published last, so observers see it only after setup. isInitialized is set after the load,
     * so a throw leaves it false for a retry.
     */
    suspend fun publishUser(user: User) {
        loadPlaces()
        if (!isInitialized) {
            memoryManager.loadUserMemoryMarkers()
            isInitialized = true
        }
        markScannedCountries()
        places.let {
            (it as MutableLiveData).value =
                UserState.LoggedIn(user)
        }
    }

    suspend fun markScannedCountries() {
        if (!isScannedCountriesMarked) {
            scanMapManager.markCountriesAndClearCache()
            isScannedCountriesMarked = true
        }
    }

    fun postError(exception: Exception) {
        if (exception is CancellationException) return // a publish replaced by a newer one is no failure
        errors.let {
            (it as MutableLiveData).postValueWithDelay(
                LoadOutcome.Failure(exception.toAppException(app))
            )
        }
    }

    fun refreshLocation() {
        // A null permission state counts as not granted.
        if (isTrackingLocation && permissionState.value?.isGranted == true) {
            locationManager.run {
                // With location on but data not yet active, the last known location is fetched and
                // then awaiting starts. With location off, locationDataState is cleared to null.
                // For example, tracking true, permission granted and location off gives a null
                // value.
                if (locationEnabled) {
                    if (!locationDataActive) {
                        fetchLastLocation()
                        startLocationAwaiting()
                    }
                } else {
                    locationDataState.value = null
                }
            }
        }
    }

    // Asset and user changes both trigger a debounced publish of the current user
    private val assetObserver = Observer<CovidInfoState2> {
        // The emitted value is ignored. The block reads userManager.user.value when it runs, so it
        // publishes the latest user, and an asset change with no signed-in user does nothing.
        debounceHelper.debounce(
            0L,
            viewModelScope
        ) {
            val user = userManager.user.value
            if (user != null) {
                try {
                    // Any exception from the setup steps is caught here and routed to errors
                    // instead of escaping the coroutine.
                    publishUser(user)
                } catch (exception: Exception) {
                    postError(exception)
                }
            }
        }
    }
    /**
     * This does the same as assetObserver, so either a user or an asset change leads to the same
     * publish path.
     */
    private val userObserver = Observer<User> {
        debounceHelper.debounce(
            0L,
            viewModelScope
        ) {
            val user = userManager.user.value
            if (user != null) {
                try {
                    publishUser(user)
                } catch (exception: Exception) {
                    postError(exception)
                }
            }
        }
    }
    private val permissionObserver = Observer<PermissionState> { refreshLocation() }
    private val covidPlacesObserver = Observer<CovidPlaces> {
        // A notice is posted only when no route was found and the current theme is covid; a null
        // theme counts as not covid.
        if (it.isNoRoute
            && mapTheme.value?.isCovid == true
        ) {
            errors.let {
                (it as MutableLiveData).postValueWithDelay(
                    LoadOutcome.Notice(
                        app.getString(R.string.covid_error_noroute)
                    )
                )
            }
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block must stay
     * below the observer fields, or toggleObservers would receive them before they are assigned.
     */
    init {
        toggleObservers(true)
    }
}
