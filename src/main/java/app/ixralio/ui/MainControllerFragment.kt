package app.ixralio.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.viewModelScope
import app.explore.binding.MainScreenBinding
import app.inject.component.MainControllersViewModel
import app.inject.component.setCovidStatusFilter
import app.banner.showBanner
import app.util.inject
import app.landalor.selector.LandaLorFragment
import app.map.marker.PlaceSelectionListener
import app.map.overlay.state.OverlayState
import app.permission.PermissionLocationFragment
import app.mainbutton.PlusButtonListener
import app.places.countrylist.ui.showTerritoryInfoPanel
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

    lateinit var viewModel: MainControllersViewModel
    private val mainActivity get() = requireActivity() as MainActivity

    @Inject
    lateinit var permissionChecker: PermissionRequester

    override fun onPreAttach() = inject()

    /** Location is tracked while the main screen shows; the permission's state is read again each time. */
    override fun onResume() {
        super.onResume()
        viewModel.isTrackingLocation = true
        permissionChecker.checkPermissions(this, null)
    }

    override fun onPause() {
        super.onPause()
        viewModel.isTrackingLocation = false
    }

    override fun onViewReady() {
        viewModel = ViewModelProviders.of(this, mainActivity.viewModelFactory).get(MainControllersViewModel::class.java)
    }

    override fun onPostViewCreated() {
        binding.plusButton.listener = this
        binding.avatar.onClick { showSettings(null) }
        binding.achievements.onClick { startActivity(android.content.Intent(requireContext(), world.skratch.app.scenes.achievements.main.ui.AchievementsActivity::class.java)) }
        observe(viewModel.appWarnings) { event ->
            when (event) {
                is UpgradeViewEvent.AchievementEvent -> event.achievement?.takeIf { it.shouldShowAnimation }?.let(binding.achievements::showUnlockedTerritory)
                is UpgradeViewEvent.UpgradeStateEvent -> if (event.upgradeState == UpgradeRequirement.MANDATORY) UpgradeMandatoryDialog(mainActivity).show() else UpgradeOptionalFragment().show(childFragmentManager, null)
                is UpgradeViewEvent.MessageEvent -> event.message.run { if (isSuccess) mainActivity.showBanner(message, mainActivity.getColorCompat(R.color.turquoise), R.drawable.ic_tick, null, false) else mainActivity.showErrorBanner(message, null) }
                is UpgradeViewEvent.PushEvent -> event.pushMessage?.run { mainActivity.showBanner(title.orEmpty(), mainActivity.getColorCompat(R.color.turquoise), R.drawable.ic_tick, message, false) }
                else -> Unit
            }
        }
        observe(viewModel.errors) {
            when (it) {
                is LoadOutcome.Failure -> mainActivity.showErrorBanner(it.error.title, it.error.details)
                is LoadOutcome.Notice -> mainActivity.showErrorBanner(it.message, null)
            }
        }
        binding.btnCurrentLocation.onClick { mainActivity.getMapFragment()?.centerOnCurrentLocation() }
        binding.leftFab.onClick { LandaLorFragment().showInActivity(mainActivity) }
        binding.covidStatusFilter.listener = { viewModel.viewModelScope.launch { viewModel.setCovidStatusFilter(it) } }
        mainActivity.getMapFragment()?.view?.let { mainActivity.getMapFragment()?.binding?.mapView?.placesMapListener = this }
        observe(viewModel.places) { (it as? UserState.LoggedIn)?.let { state -> binding.avatar.user = state.user } }
        observe(viewModel.permissionState) { LocationButtonVisibility(this).invoke(false) }
        observe(viewModel.mapTheme) {
            LocationButtonVisibility(this).invoke(false)
            binding.covidStatusFilter.showGone(it?.isCovid == true)
        }
        observe(viewModel.covidStatusFilter) { binding.covidStatusFilter.covidStatusFilter = it }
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
        observe(viewModel.appAnnouncements) { state ->
            when (state) {
                is OverlayState.CovidButtonState -> if (state.showTooltip) {
                    AlertDialog.Builder(requireContext()).setTitle(R.string.main_covid_modal_title).setMessage(R.string.main_covid_modal_message)
                        .setPositiveButton(android.R.string.ok) { _, _ -> DismissModalAction(this).invoke(); DismissTooltipAction(this).invoke() }
                        .setOnCancelListener { DismissModalAction(this).invoke() }.show()
                }
                is OverlayState.LocationPermissionState -> mainActivity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, PermissionLocationFragment()).addToBackStack(null).commit()
                is OverlayState.PowerUpState -> mainActivity.showPowerUpsAdFragment(state.mode)
                OverlayState.RatingState -> AlertDialog.Builder(requireContext()).setTitle(R.string.settings_rate)
                    .setPositiveButton(R.string.settings_rate) { _, _ -> rateApp(mainActivity) }.setNegativeButton(R.string.app_notnow, null)
                    .setOnDismissListener { viewModel.appAnnouncementsManager.setHidden("modal_rating", false) }.show()
                else -> {}
            }
        }
    }

    override fun onPrimaryAction() = mainActivity.openUploader(null)

    override fun onSecondaryAction() = MarkLocationFragment().showInActivity(mainActivity)

    fun showSettings(id: String?) {
        mainActivity.showBottomSheetFragment(SettingsContainerFragment().apply { arguments = bundleOf("key_show_page_by_id" to id) }, false)
    }

    fun openTerritory(id: String) = mainActivity.showTerritoryInfoPanel(id)

    /** A page of a child sheet opened (true) or closed: the bottom controls give way to it. */
    fun onPageChanged(opened: Boolean) = binding.bottomBar.showGone(!opened)

    override fun onTerritoryClick(territoryId: String) = openTerritory(territoryId)
    override fun onRegionClick(regionId: String) {}
    override fun onCityClick(cityId: String, fromList: Boolean) {}
    override fun onCovidClick(territoryId: String?) { territoryId?.let(::openTerritory) }
    override fun onMemoryMarkClick(placeId: String?, index: Int?) = mainActivity.openUploader(placeId)
    override fun onPlaceSelected(placeName: String) {}
    override fun onPlaceAdded(placeName: String, placeType: PlaceType) {}
    override fun onPlaceRemoved(placeName: String) {}
}
