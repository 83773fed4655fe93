/*
 * Backs a country page: given a country code, it loads the place, the country name, the explore
 * info and the covid rules for that country, and exposes each one as LiveData for the UI to
 * observe. setTerritoryId stores the code and then runs the loads in viewModelScope. Each load
 * moves its state from a loading or idle value to Loaded, or to Error on NoInternetException. The
 * last explore and covid results are also kept in plain properties, and buildCovidItem turns the
 * cached covid data into display rows by id. Saving a covid passport or retrying reloads both the
 * covid and the explore data, and each tab opening is reported to analytics.
 */
package app.di.provider.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.covid.infopanel.model.CovidInfoItem
import app.covid.infopanel.model.CovidQuarantineRule
import app.covid.infopanel.model.CovidTestRule2
import app.covid.manager.CovidManager
import app.covid.user.UserCovidManager
import app.explore.analytics.ExploreAnalytics
import app.explore.covid.passport.model.CovidPassportData
import app.explore.details.model.CovidState
import app.explore.details.model.ExploreState
import app.holder.AppHolder
import app.places.countrylist.ui.toBoldItalicSpannable
import app.places.manager.MarkRegionManager
import app.places.manager.AlreBexManager
import app.powerups.manager.PowerUpsManager
import app.services.manager.explore.manager.ExploreManager
import app.ui.view.getColorCompat
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import world.skratch.app.R
import world.skratch.app.services.manager.covid.model.CovidInfo
import world.skratch.app.services.manager.explore.model.ExploreInfo
import world.skratch.app.services.manager.places.model.places.BasePlace
import world.skratch.app.services.network.model.NoInternetException

/**
 * The managers declared as public vals can be read from outside; userCovidManager also supplies
 * userCovid and receives passport updates through sendCovidStatus.
 */
class ExploreCountryViewModel @Inject constructor(
        private val exploreManager: ExploreManager,
        private val covidManager: CovidManager,
        val alreBexManager: AlreBexManager,
        val markRegionManager: MarkRegionManager,
        val userCovidManager: UserCovidManager,
        private val exploreCovidOtherInfoHelper: AppHolder,
        private val exploreAnalyticsHandler: ExploreAnalytics,
        val powerUpsManager: PowerUpsManager
): ViewModel() {

    /**
     * Must be set before any load runs, because every load reads it with !! and a null here throws
     * before any manager is called. setTerritoryId assigns it before it launches the loads.
     */
    var countryCode: String? = null
    private val _place: MutableLiveData<BasePlace> = MutableLiveData()
    val place: LiveData<BasePlace> = _place

    private val _exploreState: MutableLiveData<ExploreState> = MutableLiveData()
    val exploreState: LiveData<ExploreState> = _exploreState
    /**
     * The last explore info that loaded. When getExploreInfo throws, the assignment is skipped, so
     * the earlier value stays.
     */
    var exploreInfo: ExploreInfo? = null

    private val _countryName: MutableLiveData<String> = MutableLiveData()
    val countryName: LiveData<String> = _countryName

    private val _covidState: MutableLiveData<CovidState> = MutableLiveData()
    val covidState: LiveData<CovidState> = _covidState
    /**
     * Cache read by buildCovidItem. Like exploreInfo, it keeps the previous result when a reload
     * fails with NoInternetException.
     */
    var covidInfo: CovidInfo? = null

    /**
     * Passed through unchanged from userCovidManager, the same manager that sendCovidStatus
     * updates.
     */
    val userCovid = userCovidManager.passportData

    init {
        // Starting states before any load: explore shows Loading, and covid stays Idle until
        // loadCovidInfo finishes.
        _exploreState.value = ExploreState.Loading
        _covidState.value = CovidState.Idle

        exploreAnalyticsHandler.logCountryPageOpenedEvent()
    }

    suspend fun loadExploreInfo(){
        try {
            // Resets to Loading on every call, so a reload shows the spinner until new data arrives.
            _exploreState.value = ExploreState.Loading
            // The name is published before the explore info is fetched. If the second call then
            // fails with no internet, the name already posted stays and only the state becomes
            // Error.
            val cName = exploreManager.getCountryName(countryCode!!)
            _countryName.value = cName
            exploreInfo = exploreManager.getExploreInfo(countryCode!!)
            _exploreState.value = ExploreState.Loaded(exploreInfo)
        } catch (e: NoInternetException){
            // Only NoInternetException is caught here; any other exception leaves the function and
            // reaches the async that started it.
            _exploreState.value = ExploreState.Error
        }
    }

    suspend fun loadCovidInfo(){
        try {
            // Covid has no separate loading state, so Idle marks the request in flight, and a
            // reload first clears any earlier Loaded or Error.
            _covidState.value = CovidState.Idle
            covidInfo = covidManager.getCovidInfo(countryCode!!)
            _covidState.value = CovidState.Loaded(covidInfo)
        }catch (exc: NoInternetException){
            _covidState.value = CovidState.Error
        }
    }

    // Both loads start together; the first one is awaited before the second.
    suspend fun loadPageData(){
        // Both loads set LiveData through value, which must happen on the main thread;
        // viewModelScope dispatches on Dispatchers.Main.immediate by default. The awaits only make
        // this function wait until both loads have finished.
        val exploreLoad = viewModelScope.async {
            loadExploreInfo()
        }
        val covidLoad = viewModelScope.async {
            loadCovidInfo()
        }
        exploreLoad.await()
        covidLoad.await()
    }

    /**
     * Same work as loadPageData with the awaits swapped. Both loads run concurrently either way,
     * so the explore state is reset to Loading here too, not just the covid state.
     */
    suspend fun loadCovidData(){
        val covidLoad = viewModelScope.async {
            loadCovidInfo()
        }
        val exploreLoad = viewModelScope.async {
            loadExploreInfo()
        }
        covidLoad.await()
        exploreLoad.await()
    }

    /**
     * A territory, else a region (a US state) with that id. The result is assigned on the caller's
     * dispatcher, which must be the main thread for setting value.
     */
    suspend fun loadPlace() { _place.value = LoadTerritoryResultCoroutine(this)() }

    /**
     * Maps a page id to its analytics event; any id not listed logs nothing.
     */
    fun trackTabOpened(pageId: String){
        when(pageId){
            "id_explore_covid" -> exploreAnalyticsHandler.logCovidTabOpenedEvent()
            "id_explore_health_general" -> exploreAnalyticsHandler.logHealthTabOpenedEvent()
            "id_explore_emergency" -> exploreAnalyticsHandler.logEmergencyTabOpenedEvent()
            "id_explore_keyinfo" -> exploreAnalyticsHandler.logKeyInfoTabOpenedEvent()
            "id_explore_transport" -> exploreAnalyticsHandler.logTransportTabOpenedEvent()
        }
    }

    fun buildCovidItem(id: String): CovidInfoItem? {
        // Copied into a local val so the compiler can smart-cast it inside the lambdas below,
        // which it cannot do for the var property.
        val covidInfo = covidInfo
        // Runs every branch with exploreCovidOtherInfoHelper.app as the receiver: the getString
        // calls resolve on it, and it is the this passed to the quarantine formatters.
        with(exploreCovidOtherInfoHelper.app) {
            // Returns null for an unknown id, when covidInfo has not loaded, or when the branch's
            // section is null; only id_covid_data is built without covidInfo. A null formatted
            // text gives an empty title rather than dropping the row.
            return when(id) {
                "covid_main_entrystatus" -> covidInfo?.entryRule?.let {
                    val color = it.statusColorRes
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_entry,
                            colorRes = getColorCompat(color),
                            headerResId = getString(R.string.covid_travelrestrictions_entrystatus),
                            title = covidInfo.formattedEntryInfo ?: "",
                            requiredPreTravelDocs = it.registrationRequiredInAdvance
                    )
                }
                "covid_main_quarantine" -> covidInfo?.entryRule?.let {
                    // This row depends on entryRule, not on quarantineRule. With no quarantineRule
                    // the row still appears, only without covidQuarantineRule.
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_quarantine,
                            colorRes = getColorCompat(covidInfo.quarantineStatusColorRes),
                            headerResId = getString(R.string.covid_travelrestrictions_quarantine),
                            title = covidInfo.formattedQuarantineInfo ?: "",
                            covidQuarantineRule = covidInfo.quarantineRule?.let {rule ->
                                if (rule.location != null && rule.duration != null)
                                // Built only when both location and duration are present. A null
                                // formatted duration falls back to the app_notavailable string.
                                CovidQuarantineRule(
                                            location = rule.getFormattedLocation(this)!!,
                                            duration = rule.getFormattedDuration(this) ?: getString(R.string.app_notavailable))
                                else null
                            }
                    )
                }
                "covid_main_test" -> covidInfo?.entryRule?.let {
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_coronavirus,
                            colorRes = getColorCompat(covidInfo.testStatusColorRes),
                            headerResId = getString(R.string.covid_travelrestrictions_test),
                            title = covidInfo.formattedTestInfo ?: "",
                            covidTestRule = covidInfo.covidTestRule?.tests?.firstOrNull()?.let {
                                // Only the first listed test is shown, and only the first
                                // post-entry day becomes daysToRetest. An empty tests list gives a
                                // row with no covidTestRule.
                                CovidTestRule2(
                                        testType = it.formattedTestTypes,
                                        timeInAdvanceNum = it.preEntry?.timeInAdvanceNum,
                                        timeInAdvanceUnit = it.preEntry?.timeInAdvanceUnit,
                                        testTypePostEntry = it.uponEntry,
                                        daysToRetest = it.postEntry?.days?.firstOrNull()
                                )}
                    )
                }
                "covid_other_mask" -> covidInfo?.masks?.let {
                    // The rows for the other covid topics use a fixed navy color instead of a
                    // status color.
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_mask,
                            colorRes = getColorCompat(R.color.navy),
                            headerResId = getString(R.string.covid_other_mask),
                            title = covidInfo.formattedMaskInfo ?: ""
                    )
                }
                "covid_other_business" -> covidInfo?.businesses?.let {
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_business,
                            colorRes = getColorCompat(R.color.navy),
                            headerResId = getString(R.string.covid_other_business),
                            title = covidInfo.formattedBusinessInfo ?: ""
                    )
                }
                "covid_other_attractions" -> covidInfo?.attractions?.let {
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_attraction,
                            colorRes = getColorCompat(R.color.navy),
                            headerResId = getString(R.string.covid_other_attractions),
                            title = covidInfo.formattedBusinessInfo ?: ""
                    )
                }
                "covid_other_restaurant" -> covidInfo?.restaurants?.let {
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_restaurant,
                            colorRes = getColorCompat(R.color.navy),
                            headerResId = getString(R.string.covid_other_restaurants),
                            title = covidInfo.formattedRestaurantsInfo ?: ""
                    )
                }
                "covid_other_publictransport" -> covidInfo?.publicTransportation?.let {
                    CovidInfoItem(
                            iconResId = R.drawable.ic_covid_public_transport,
                            colorRes = getColorCompat(R.color.navy),
                            headerResId = getString(R.string.covid_other_publictransport),
                            title = covidInfo.formattedPublicTransportInfo ?: ""
                    )
                }
                "id_covid_data" -> CovidInfoItem(
                        iconResId = R.drawable.ic_questionmark,
                        colorRes = getColorCompat(R.color.navy),
                        headerResId = getString(R.string.covid_data_title),
                        title = null,
                        description = getString(R.string.covid_data_message).toBoldItalicSpannable(
                                getString(R.string.covid_data_message_italic)
                        )
                    )
                else -> null
            }
        }
    }

    /** Sets the sheet's place and loads it with its explore and covid data. */
    fun setTerritoryId(id: String) {
        // Assigned before the launch so the coroutine's loads read the new code. Both calls run in
        // one coroutine, so loadPlace finishes before loadPageData starts.
        countryCode = id
        viewModelScope.launch { loadPlace(); loadPageData() }
    }

    /** Saves the covid passport, then reloads the covid rules for it. */
    fun updateCovidPassport(data: CovidPassportData) {
        // sendCovidStatus swallows any failure, so the reload runs whether or not the passport was
        // saved.
        viewModelScope.launch { sendCovidStatus(data); loadCovidData() }
    }

    /** The covid tab's switch: the shown place becomes the origin, and the former origin loads. */
    fun switchTerritories() {
        viewModelScope.launch { SwitchTerritoriesCoroutine(this@ExploreCountryViewModel)() }
    }

    fun tryAgainCoronaStatus() {
        // Retries after a covid Error; the explore data is reloaded as well.
        viewModelScope.launch { loadCovidData() }
    }

    /**
     * Every Exception from the update is caught, so a caller always sees this function return
     * normally, even when the update fails.
     */
    suspend fun sendCovidStatus(covidPassportData: CovidPassportData){
        try {
            userCovidManager.updateUserPlaces(covidPassportData)
        }catch (t: Exception){
            // a failed update is ignored
        }
    }
}
