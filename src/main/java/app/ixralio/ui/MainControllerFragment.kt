/*
 * Drives the main screen from MainControllersViewModel. Injection runs in onPreAttach, and the
 * view model is fetched in onViewReady with the activity's factory. onPostViewCreated then wires
 * clicks and observers, so viewModel must exist before views are wired or the fragment resumes.
 * Observers copy view model state into the buttons, covid views, banners and dialogs. Map taps
 * arrive through PlaceSelectionListener and open territory, region, city or uploader screens on
 * the activity, while resuming and pausing switch the view model's location tracking on and off.
 */
package app.ixralio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.explore.binding.MainScreenBinding
import app.explore.covid.passport.controller.CovidPassportCallback
import app.explore.covid.passport.model.CovidPassportData
import app.inject.component.MainControllersViewModel
import app.inject.component.isCityBelongsToSelectedTerritory
import app.inject.component.isRegionBelongsToSelectedTerritory
import app.inject.component.onCovidPassportChanged
import app.inject.component.setCovidStatusFilter
import app.banner.showBanner
import app.util.inject
import app.landalor.selector.LandaLorFragment
import app.map.marker.PlaceSelectionListener
import app.map.overlay.state.OverlayState
import app.permission.PermissionLocationFragment
import app.mainbutton.PlusButtonListener
import app.places.countrylist.ui.CountryListFragment
import app.places.countrylist.ui.showPlaceInfoPanel
import app.places.countrylist.ui.showTerritoryChooserFragment
import app.places.countrylist.ui.showTerritoryInfoPanel
import app.places.territory.model2.ExtraInfoType
import app.places.territory.model2.TerritoryChooserParameters
import app.places.countrylist.ui.showPowerUpsAdFragment
import app.marklocation.MarkLocationFragment
import app.result.LoadOutcome
import app.result.UserState
import app.ui.base.BaseViewBindingFragment
import app.ui.view.observe
import app.ui.view.onClick
import app.ui.view.showGone
import app.ui.view.getColorCompat
import app.upgrade.UpgradeMandatoryDialog
import app.upgrade.UpgradeOptionalFragment
import app.upgrade.event.UpgradeViewEvent
import app.upgrade.state.UpgradeRequirement
import core.ui.util.extensions.rateApp
import javax.inject.Inject
import kotlinx.coroutines.launch
import permission.request.PermissionRequester
import settings.container.SettingsContainerFragment
import ui.base.banner.showErrorBanner
import world.skratch.app.R
import world.skratch.app.scenes.main.container.ui.MainActivity
import world.skratch.app.services.manager.places.model.places.PlaceType
import world.skratch.app.services.manager.places.model.warnings.MapWarning

/**
 * Property form of PermissionState.isGranted(), for use in this module.
 */
internal val permission.model.PermissionState.isGranted get() = isGranted()

/** Whether a launch, deep-link or push intent asks for [route] (its "type" extra). */
fun app.push.messaging.PushMessageManager.matchesRoute(intent: android.content.Intent, route: String) = isMessageOfType(intent, route)

/** The current-location button. */
val MainScreenBinding.btnCurrentLocation get() = fab

/**
 * The logged-in main screen over the activity's map: the plus button (upload / mark), the avatar
 * (settings), the location and scope buttons, the covid filter, and the sheets that map taps,
 * warnings and announcements open.
 */
class MainControllerFragment : BaseViewBindingFragment<MainScreenBinding>(), PlusButtonListener, PlaceSelectionListener {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> MainScreenBinding = MainScreenBinding::inflate

    /**
     * Assigned in onViewReady; every later callback reads it.
     */
    lateinit var viewModel: MainControllersViewModel
    private val mainActivity get() = requireActivity() as MainActivity

    @Inject
    lateinit var permissionChecker: PermissionRequester

    /**
     * Injection hook; permissionChecker is used from onResume on.
     */
    override fun onPreAttach() = inject()

    /** Location is tracked while the main screen shows; the permission's state is read again each time. */
    override fun onResume() {
        super.onResume()
        viewModel.isTrackingLocation = true
        // Checks permissions again on every resume, so a change made while the screen was away is
        // seen.
        permissionChecker.checkPermissions(this, null)
    }

    override fun onPause() {
        super.onPause()
        // Stops tracking while the screen is hidden; onResume turns it back on.
        viewModel.isTrackingLocation = false
    }

    override fun onViewReady() {
        // Scoped to this fragment, but built by the activity's factory, which supplies its
        // dependencies.
        viewModel = ViewModelProviders.of(this, mainActivity.viewModelFactory).get(MainControllersViewModel::class.java)
    }

    override fun onPostViewCreated() {
        binding.plusButton.listener = this
        binding.avatar.onClick { showSettings(null) }
        binding.achievements.onClick { startActivity(android.content.Intent(requireContext(), world.skratch.app.scenes.achievements.main.ui.AchievementsActivity::class.java)) }
        // Achievements animate only when shouldShowAnimation is set. A MANDATORY upgrade opens the
        // mandatory dialog, and any other level opens the optional sheet. A successful message
        // shows a turquoise tick banner and a failed one shows an error banner. A push shows its
        // title, or an empty one when null, with its message.
        observe(viewModel.appWarnings) { event ->
            when (event) {
                is UpgradeViewEvent.AchievementEvent -> event.achievement?.takeIf { it.shouldShowAnimation }?.let(binding.achievements::showUnlockedTerritory)
                is UpgradeViewEvent.UpgradeStateEvent -> if (event.upgradeState == UpgradeRequirement.MANDATORY) UpgradeMandatoryDialog(mainActivity).show() else UpgradeOptionalFragment().show(childFragmentManager, null)
                is UpgradeViewEvent.MessageEvent -> event.message.run { if (isSuccess) mainActivity.showBanner(message, mainActivity.getColorCompat(R.color.turquoise), R.drawable.ic_tick, null, false) else mainActivity.showErrorBanner(message, null) }
                is UpgradeViewEvent.PushEvent -> event.pushMessage?.run { mainActivity.showBanner(title.orEmpty(), mainActivity.getColorCompat(R.color.turquoise), R.drawable.ic_tick, message, false) }
                else -> Unit
            }
        }
        // A failure shows its error's title and details, and a notice shows only its message;
        // other outcomes show nothing.
        observe(viewModel.errors) {
            when (it) {
                is LoadOutcome.Failure -> mainActivity.showErrorBanner(it.error.title, it.error.details)
                is LoadOutcome.Notice -> mainActivity.showErrorBanner(it.message, null)
            }
        }
        // Does nothing when the map fragment is missing.
        binding.btnCurrentLocation.onClick { mainActivity.getMapFragment()?.centerOnCurrentLocation() }
        binding.leftFab.onClick { LandaLorFragment().showInActivity(mainActivity) }
        binding.rightFab.onClick {
            // Opens the covid territory chooser with US states; region taps go to
            // RegionClickHandler and territory taps go to TerritoryClickHandler.
            mainActivity.showTerritoryChooserFragment(TerritoryChooserParameters(getString(R.string.covid_title), ExtraInfoType.COVID_STATE, showUsaStates = true),
                RegionClickHandler(this), TerritoryClickHandler(this))
        }
        binding.covidPassport.onChangeListener = object : CovidPassportCallback {
            // Runs in the view model's scope, so the update is not cut off when this fragment's
            // view goes away.
            override fun onPassportChanged(passport: CovidPassportData) { viewModel.viewModelScope.launch { viewModel.onCovidPassportChanged(passport) } }
        }
        observe(viewModel.covidStateLive) { binding.covidPassport.covidPassport = it }
        binding.iconTabs.onPageChangedListener = { page ->
            childFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out).apply {
                // Page 1 adds the country list into the coordinator; any other page removes
                // whatever fragment sits there, each with a fade.
                if (page == 1) add(R.id.coordinator, CountryListFragment()) else childFragmentManager.findFragmentById(R.id.coordinator)?.let { remove(it) }
            }.commit()
        }
        binding.covidStatusFilter.listener = { viewModel.viewModelScope.launch { viewModel.setCovidStatusFilter(it) } }
        // The map's listener is set only when the map fragment already has a view; otherwise map
        // taps don't reach this fragment.
        mainActivity.getMapFragment()?.view?.let { mainActivity.getMapFragment()?.binding?.mapView?.placesMapListener = this }
        // Only a logged-in state updates the avatar; other states leave the last user shown.
        observe(viewModel.places) { (it as? UserState.LoggedIn)?.let { state -> binding.avatar.user = state.user } }
        // Runs LocationButtonVisibility again on each permission change.
        observe(viewModel.permissionState) { LocationButtonVisibility(this).invoke(false) }
        observe(viewModel.mapTheme) {
            LocationButtonVisibility(this).invoke(false)
            // The covid filter, passport and chooser button show only for a covid theme; a null
            // theme hides them.
            listOf(binding.covidStatusFilter, binding.covidPassport, binding.rightFab).forEach { view -> view.showGone(it?.isCovid == true) }
        }
        observe(viewModel.covidStatusFilter) { binding.covidStatusFilter.covidStatusFilter = it }
        // An unmark warning asks first and runs UnmarkWarningAction only on the positive button; a
        // power-up warning opens the ad sheet; null is ignored.
        observe(viewModel.markPlacesManager.warnings) { warning ->
            when (warning) {
                is MapWarning.Unmark -> AlertDialog.Builder(requireContext())
                    .setTitle(warning.warning.title).setMessage(warning.warning.message)
                    .setPositiveButton(warning.warning.actionButtonText) { _, _ -> UnmarkWarningAction(warning.warning, this).invoke() }
                    .setNegativeButton(android.R.string.cancel, null).show()
                is MapWarning.PowerUp -> mainActivity.showPowerUpsAdFragment(warning.powerUpsMode)
                null -> {}
            }
        }
        // Each announcement opens its own overlay; the location permission screen is added over
        // the activity's content on the back stack, so Back removes it.
        observe(viewModel.appAnnouncements) { state ->
            when (state) {
                is OverlayState.CovidButtonState -> if (state.showTooltip) {
                    // OK dismisses both the modal and the tooltip, while cancelling dismisses only
                    // the modal.
                    AlertDialog.Builder(requireContext()).setTitle(R.string.main_covid_modal_title).setMessage(R.string.main_covid_modal_message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> DismissModalAction(this).invoke(); DismissTooltipAction(this).invoke() }
                        .setOnCancelListener { DismissModalAction(this).invoke() }.show()
                }
                is OverlayState.LocationPermissionState -> mainActivity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, PermissionLocationFragment()).addToBackStack(null).commit()
                is OverlayState.PowerUpState -> mainActivity.showPowerUpsAdFragment(state.mode)
                // The dismiss listener also fires after either button, so every way out reports
                // "modal_rating" to the announcements manager.
                OverlayState.RatingState -> AlertDialog.Builder(requireContext()).setTitle(R.string.settings_rate)
                    .setPositiveButton(R.string.settings_rate) { _, _ -> rateApp(mainActivity) }.setNegativeButton(R.string.app_notnow, null)
                    .setOnDismissListener { viewModel.appAnnouncementsManager.setHidden("modal_rating", false) }.show()
                else -> {}
            }
        }
    }

    /**
     * Passes no place id, unlike a memory mark tap.
     */
    override fun onPrimaryAction() = mainActivity.openUploader(null)

    override fun onSecondaryAction() = MarkLocationFragment().showInActivity(mainActivity)

    fun showSettings(id: String?) {
        // The id reaches the settings sheet under "key_show_page_by_id"; the avatar passes null.
        mainActivity.showBottomSheetFragment(SettingsContainerFragment().apply { arguments = bundleOf("key_show_page_by_id" to id) }, false)
    }

    fun openTerritory(id: String) = mainActivity.showTerritoryInfoPanel(id)

    /** The list page was left (false): the map page comes back, as Back does. */
    fun onPageChanged(opened: Boolean) { if (!opened) binding.iconTabs.navigateBack() }

    /** Back from the list page returns to the map page and goes no further. */
    override fun shouldDelayAnimation() = binding.iconTabs.navigateBack()

    /** A region or city of the selected territory opens its own panel; one of another territory opens that territory's. */
    private fun openPlace(type: PlaceType, id: String, inSelectedTerritory: LiveData<Boolean>) = inSelectedTerritory.observe(viewLifecycleOwner) { inside ->
        if (inside) mainActivity.showPlaceInfoPanel(type, id)
        else viewModel.viewModelScope.launch { (if (type == PlaceType.REGION) viewModel.markRegionManager else viewModel.markCitiesManager).getMarkPlace(id)?.place?.territoryId?.let(::openTerritory) }
    }

    /**
     * Territory taps open the panel straight away.
     */
    override fun onTerritoryClick(territoryId: String) = openTerritory(territoryId)
    /**
     * liveData works out whether the region lies in the selected territory; openPlace observes it
     * with the view lifecycle and opens the matching panel.
     */
    override fun onRegionClick(regionId: String) = openPlace(PlaceType.REGION, regionId, liveData { isRegionBelongsToSelectedTerritory(viewModel, regionId) })
    /**
     * Works as for regions, but for cities; fromList is not used.
     */
    override fun onCityClick(cityId: String, fromList: Boolean) = openPlace(PlaceType.CITY, cityId, liveData { isCityBelongsToSelectedTerritory(viewModel, cityId) })
    /** A US state of the covid map opens its own covid screen; a country its panel. */
    override fun onCovidClick(territoryId: String?) {
        // Tries the id as a region first, and a match goes to RegionClickHandler; if no region
        // comes back, a non-null id opens as a territory.
        viewModel.viewModelScope.launch {
            val state = viewModel.markRegionManager.getMarkPlace(territoryId)?.place
            if (state != null) RegionClickHandler(this@MainControllerFragment)(state) else territoryId?.let(::openTerritory)
        }
    }
    /**
     * Opens the uploader for the tapped place; index is not used.
     */
    override fun onMemoryMarkClick(placeId: String?, index: Int?) = mainActivity.openUploader(placeId)
    /**
     * Selection, adding and removal need no action here.
     */
    override fun onPlaceSelected(placeName: String) {}
    override fun onPlaceAdded(placeName: String, placeType: PlaceType) {}
    override fun onPlaceRemoved(placeName: String) {}
}
