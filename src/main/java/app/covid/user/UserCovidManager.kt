/*
 * Keeps the current user's Covid passport data in LiveData, built by resolving the stored passport
 * and from-territory codes to places. Changes in either the asset loader state or the login state
 * trigger a debounced reload. A reload first fills missing codes with defaults, then publishes the
 * result. Updates are written to the backend and to the local repository before reloading, so
 * updateUser and loadCovidPassport can call each other.
 */
package app.covid.user

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.analytics.AnalyticsManager
import app.assets.loader.AppAssetLoader
import app.auth.state.LoginState
import app.covid.passport.CovidPassportHandler
import app.covid.state.CovidInfoState2
import app.data.repository.TokenRepository
import app.explore.covid.passport.model.CovidPassportData
import app.files.CacheFileManager
import app.network.handler.FileDownloadHandler
import app.network.handler.NetworkHandler
import app.places.manager.AlreBexManager
import app.services.manager.user.database.UpdateUserDetailsCoroutine
import app.services.manager.user.database.UserRepository
import app.storage.PreferenceStore
import app.ui.navigation.Debouncer
import app.ui.navigation.GlideCacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import world.skratch.app.services.network.model.UpdateUserDto

class UserCovidManager constructor(
    userRepository: UserRepository,
    networkHandler: NetworkHandler,
    tokenRepository: TokenRepository,
    debounceHelper: Debouncer,
    app: Application,
    fileDownloadHandler: FileDownloadHandler,
    appFileProvider: CacheFileManager,
    userSessionSharedPreferences: PreferenceStore,
    glideHelper: GlideCacheHelper,
    analyticsManager: AnalyticsManager,
    private val alreBexManager: AlreBexManager,
    private val covidPassportHandler: CovidPassportHandler,
    private val assetLoader: AppAssetLoader

) : UserCredentialsManager(
    userRepository,
    networkHandler,
    tokenRepository,
    debounceHelper,
    app,
    fileDownloadHandler,
    appFileProvider,
    userSessionSharedPreferences,
    glideHelper,
    analyticsManager
) {

    /**
     * Any new asset loader state, not only Failed, schedules a reload, and loadCovidPassport
     * decides whether to act.
     */
    private val assetLoaderObserver = Observer<CovidInfoState2> {
        debounceHelper.debounce {
            // Whenever the asset loader job changes its state,
            // try loading the passport data again:
            loadCovidPassport()
        }
    }
    /**
     * Because login changes use the same reload path, logging in after the assets have already
     * failed still produces passport data.
     */
    private val userLoggedInObserver = Observer<LoginState> {
        debounceHelper.debounce {
            loadCovidPassport()
        }
    }
    /** The asset loader's observer, whose block reloads the passport of [manager]. */
    class AssetObserver(val manager: UserCovidManager)
    /**
     * Only loadCovidPassport writes this, while passportData and covidData both expose the same
     * instance read-only.
     */
    private val passportLiveData = MutableLiveData<CovidPassportData>()
    val passportData: LiveData<CovidPassportData> = passportLiveData
    val covidData get() = passportData

    init {
        assetLoader.state.observeForever(assetLoaderObserver)
        userState.observeForever(userLoggedInObserver)
    }

    /**
     * Load the Covid passport associated with the current user
     */
    suspend fun loadCovidPassport() {

        // Both states are read as current values. If either LiveData has no value yet, the check
        // below fails and nothing is published.
        val assetLoaderState = assetLoader.state.value
        val userState = userState.value

        // Only a Failed asset state combined with LOGGED_IN loads the passport. Any other
        // combination returns without touching passportLiveData.
        if (assetLoaderState is CovidInfoState2.Failed && userState == LoginState.LOGGED_IN) {

            // Set up the initial covid passport first
            setupInitialCovidPassport()

            // The user is read again after setup, so codes just written by
            // setupInitialCovidPassport are picked up. A null user yields passport data whose
            // three fields are all null.
            val user = userRepository.getUser()

            val passportTerritoryCode = user?.passportTerritoryCode
            val fromTerritoryCode = user?.fromTerritoryCode
            val vaccinated = user?.vaccinated

            // A code that is null or matches no place gives a null territory rather than an error.
            val passportTerritory = alreBexManager.getMarkPlace(passportTerritoryCode)?.place
            val fromTerritory = alreBexManager.getMarkPlace(fromTerritoryCode)?.place

            passportLiveData.value = CovidPassportData(
                passportTerritory = passportTerritory,
                fromTerritory = fromTerritory,
                vaccinated = vaccinated
            )
        }
    }

    /**
     * Make sure that the user has a covid passport set
     */
    private suspend fun setupInitialCovidPassport() {
        try {
            val user = userRepository.getUser()
            val fromTerritoryCode = user?.fromTerritoryCode
            val passportTerritoryCode = user?.passportTerritoryCode
            // If either code is missing, both codes are overwritten with defaults and vaccinated
            // is set to false. For example, a stored from code with a null passport code still has
            // both codes replaced.
            if (fromTerritoryCode.isNullOrEmpty() || passportTerritoryCode.isNullOrEmpty()) {
                val defaultTerritory = covidPassportHandler.getDefaultFromTerritoryCode()
                val currentPlace = covidPassportHandler.getDefaultPassportTerritoryCode()
                // The passport default goes first to match updateUser's parameter order. This call
                // ends in loadCovidPassport, which re-enters the caller.
                updateUser(currentPlace, defaultTerritory, false)
            }
        } catch (ex: Exception) {
            // Failures are ignored; the passport stays unset
        }
    }

    /**
     * Updates the covid details on the backend and locally, then reloads the passport
     */
    suspend fun updateUser(
        passport: String?,
        territory: String?,
        isVaccinated: Boolean?
    ) {
        // The backend is updated only when a local user exists. A null username or name is sent as
        // an empty string, and a null vaccinated flag is sent as false.
        val user = userRepository.getUser()
        if (user != null) {
            updateBackendUser(
                user.id,
                UpdateUserDto(
                    username = user.username ?: "", name = user.name ?: "",
                    passportTerritoryCode = passport,
                    fromTerritoryCode = territory,
                    vaccinated = isVaccinated == true
                ),
                false
            )
        }
        // The local write runs on IO even if no user was found, and it keeps vaccinated nullable,
        // unlike the backend DTO.
        withContext(Dispatchers.IO) {
            UpdateUserDetailsCoroutine(
                userRepository,
                passportTerritoryCode = passport,
                fromTerritoryCode = territory,
                vaccinated = isVaccinated
            ).invokeSuspend()
        }
        loadCovidPassport()
    }

    /**
     * Each chosen place's id is used as its territory code, so a null place clears that code.
     */
    suspend fun updateUserPlaces(
        covidPassportData: CovidPassportData
    ){

        val passportTerritoryCode = covidPassportData.passportTerritory?.id
        val fromTerritoryCode = covidPassportData.fromTerritory?.id

        updateUser(passportTerritoryCode,fromTerritoryCode,covidPassportData.vaccinated)
    }
}
