/*
 * Robolectric tests of MainActivity as a logged-in user sees it. Some tests use start(), which
 * signs up through the class's own TestNetwork, waits for MainControllerFragment and passes the
 * activity and fragment to a check. Others use onMainScreen, which brings its own network and
 * offers fragment() and sent(). The tests click views or call map listeners directly. They then
 * poll with idleFor and idleUntil until a fragment, dialog, map layer, started intent, banner or
 * the user on the server reaches the expected state. The banner helpers at the end read
 * BannerViews attached directly to the content view.
 */
package world.skratch.app.scenes.main.container.ui

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.ViewGroup
import android.content.Intent
import android.os.Looper
import android.view.View
import android.graphics.drawable.GradientDrawable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AlertDialog
import app.analytics.AnalyticsManager
import app.covid.user.UserCredentialsManager
import app.db.migration.UserRealmMigration
import app.di.component.idleUntil
import app.di.component.provided
import app.files.CacheFileManager
import app.ixralio.ui.MainControllerFragment
import app.ixrania.rcterritoryinfopanel.view.RcInfoPanelFragment
import app.ixralio.ui.btnCurrentLocation
import app.landalor.selector.LandaLorFragment
import app.location.tracking.LocationTracker
import app.mapstyle.ui.MapStyleFragment
import app.maptheme.host.MapThemeFragment
import app.marklocation.MarkLocationFragment
import app.network.handler.FileDownloadHandler
import app.network.handler.TestNetwork
import app.places.MainScreen
import app.places.countrylist.ui.CountryListFragment
import app.places.countrylist.ui.showTerritoryInfoPanel
import app.places.countrylist.ui.toggleRcTerritoryInfoPanel
import app.banner.BannerView
import app.permission.PermissionLocationFragment
import app.powerups.ads.ui.PowerUpAdsFragment
import app.powerups.model.PowerUpsMode
import app.settings.main.SettingsFragment
import app.storage.put
import app.ui.unlock.onboarding.UnlockOnboardingFragment
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.RemoteMessage
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import world.skratch.app.scenes.memory.uploader.listmemories.ui.TestMediaStore
import world.skratch.app.scenes.memory.uploader.listmemories.ui.UploaderContainerActivity
import world.skratch.app.services.notification.push.CloudMessagingService
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.places.territory.chooser.TerritoryChooserFragment
import app.powerups.manager.PowerUpsManager
import app.realm.manager.RealmManager
import app.services.manager.user.database.UserRepository
import app.ui.navigation.Debouncer
import app.ui.navigation.GlideCacheHelper
import com.mapbox.mapboxsdk.style.layers.FillLayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import settings.container.SettingsContainerFragment
import territory.infopanel.TerritoryInfoPanelFragment
import world.skratch.app.R
import world.skratch.app.SkratchApp
import world.skratch.app.scenes.explore.usastates.ui.CovidStandaloneActivity
import world.skratch.app.services.manager.covid.model.CovidStatusFilter
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.PlaceType

/** A logged-in user (signed up with the backend stand-in) starts the app from its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so each start-based test gets a fresh network; a
     * test can also change its preferences before calling start.
     */
    private val net = TestNetwork()

    /**
     * Runs after every test, including the onMainScreen ones that never use this server.
     */
    @After
    fun stopServer() = net.server.stop()

    /**
     * The same signup, PIN and details sequence as onMainScreen, but on this class's network; the
     * id is not kept because start() never calls sent().
     */
    private fun logIn() = runBlocking {
        val app = net.app
        val debouncer = Debouncer(CoroutineScope(Dispatchers.Main))
        val manager = UserCredentialsManager(
            UserRepository(CacheFileManager(app), debouncer, RealmManager(app, UserRealmMigration())),
            net.networkHandler, net.tokenRepository, debouncer, app, FileDownloadHandler(net.networkHandler),
            CacheFileManager(app), net.preferences, GlideCacheHelper(app), AnalyticsManager(app, net.permanentPreferences)
        )
        // The verification code below is looked up by this same address, so the two must match.
        val login = manager.signupEmail("main@example.com")
        manager.verifyPin(login, net.server.verificationCode("main@example.com")!!, null)
        manager.downloadUserDetails(login.id)
    }

    /**
     * The optional intent is given to the activity as its launch intent, which is how the "type"
     * extras reach it.
     */
    private fun start(intent: Intent? = null, check: (MainActivity, MainControllerFragment) -> Unit) {
        // Runs before the activity is built, so the activity finds a stored user on launch.
        logIn()
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            var main: MainControllerFragment? = null
            // Polls at most 50 times, with a 100 ms sleep between tries, so it gives up after
            // about five seconds.
            for (i in 0 until 50) {
                // Runs posted work before each lookup, because fragment transactions are queued.
                shadowOf(Looper.getMainLooper()).idle()
                // The safe cast leaves main null while the container holds some other fragment.
                main = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerAM) as? MainControllerFragment
                // Stops once the fragment has a view, since checks go through its binding.
                if (main?.view != null) break
                Thread.sleep(100)
            }
            // Runs another second of looper time so start-up work posted after the view exists has
            // finished.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            // The !! throws if the fragment never showed up in the container.
            check(activity, main!!)
        }
    }

    @Test
    fun showsTheMapWithThePlusButtonThatOpensTheMarkLocationSheet() = start { activity, main ->
        assertNotNull(activity.getMapFragment()?.binding?.mapView?.mapboxMap)
        // Both the plus button and the avatar have to be visible.
        assertTrue(main.binding.plusButton.visibility == View.VISIBLE && main.binding.avatar.visibility == View.VISIBLE)
        // The click goes to the llMark child inside the plus button, not to the button itself.
        main.binding.plusButton.findViewById<View>(R.id.llMark).performClick()
        // Gives the sheet's transaction time to commit before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // The sheet is looked for only among top-level fragments.
        assertTrue(activity.supportFragmentManager.fragments.any { it is MarkLocationFragment })
    }

    @Test
    fun aTerritoryMarkedVisitedReachesTheMapFill() = start { activity, main ->
        runBlocking { main.viewModel.markPlacesManager.setVisitedState(PlaceType.TERRITORY, "FRA", VisitedState.VISITED) }
        // Two seconds of looper time let the visited state reach the map style.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Each !! fails if the map, its style or the fill layer is not there yet.
        val fill = activity.getMapFragment()!!.binding.mapView.mapboxMap!!.style!!.getLayerAs<FillLayer>("territories_fill")!!
        // The fill colour expression has to mention FRA; the expression text doubles as the
        // failure message.
        assertTrue(fill.fillColor.toString(), "FRA" in fill.fillColor.toString())
    }

    @Test
    fun theAvatarOpensSettings() = start { activity, main ->
        main.binding.avatar.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingsContainerFragment })
    }

    @Test
    fun aTappedTerritoryOpensItsInfoPanel() = start { activity, _ ->
        activity.getMapFragment()!!.binding.mapView.placesMapListener!!.onTerritoryClick("FRA")
        // Gives the panel's transaction one second to commit.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertTrue(activity.supportFragmentManager.fragments.any { it is TerritoryInfoPanelFragment })
    }

    /**
     * The ixraLio type extra makes the covid filter visible at launch.
     */
    @Test
    fun anIxraLioIntentShowsTheCovidFilterThatSetsAndClearsIt() = start(Intent().putExtra("type", "ixraLio")) { _, main ->
        assertTrue(main.binding.covidStatusFilter.visibility == View.VISIBLE)
        val open = main.binding.covidStatusFilter.findViewById<View>(R.id.covidStatusViewOpen)
        // The first click on OPEN selects it.
        open.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CovidStatusFilter.OPEN, main.viewModel.covidStatusFilter.value)
        // A second click on the same option clears the filter back to null, so the view acts as a
        // toggle.
        open.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, main.viewModel.covidStatusFilter.value)
    }

    /**
     * No click is needed: the powerUps extra opens settings during start() itself.
     */
    @Test
    fun aPowerUpsIntentOpensSettings() = start(Intent().putExtra("type", "powerUps")) { activity, _ ->
        assertTrue(activity.supportFragmentManager.fragments.any { it is SettingsContainerFragment })
    }

    /**
     * Follows the theme path screen by screen: left FAB, then the scope selector, then the theme
     * entry, then the style list. Each idleFor waits for the next screen's view before clicking.
     */
    @Test
    fun aStyleChosenInTheThemeSheetReachesTheMap() = onMainScreen {
        fragment<MainControllerFragment>()!!.binding.leftFab.performClick()
        idleFor { fragment<LandaLorFragment>()?.view }.findViewById<View>(R.id.tvRcTheme).performClick()
        idleFor { fragment<MapThemeFragment>()?.view }.findViewById<View>(R.id.tvTitle2).performClick()
        // Polls until the style list has laid out a row showing Streets, and then clicks that row.
        idleFor { fragment<MapStyleFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.row("Streets") }.performClick()
        // The map loads the style from a local file named after the choice.
        idleUntil { activity.getMapFragment()!!.binding.mapView.mapboxMap!!.style!!.uri.endsWith("/files/style-streets.json") }
        // The choice is also sent to the backend: the user returned by the server carries the
        // style id the test expects.
        assertEquals(3, sent().mapStyleId)
    }

    /**
     * Opens in the world scope, where territories_fill is present and covid_fill is not.
     */
    @Test
    fun theScopeSelectorSwitchesTheMapLayers() = onMainScreen {
        // Re-read on each poll, because switching scope can replace the map's style object.
        val style = { activity.getMapFragment()!!.binding.mapView.mapboxMap!!.style!! }
        idleUntil { style().getLayer("territories_fill") != null && style().getLayer("covid_fill") == null }
        // Covid comes first and world second, so the loop ends where it began. In the first step
        // covid_fill must appear and territories_fill must go.
        for ((scope, shown, hidden) in listOf(Triple(R.id.landaLorCovid, "covid_fill", "territories_fill"), Triple(R.id.landaLorWorld, "territories_fill", "covid_fill"))) {
            fragment<MainControllerFragment>()!!.binding.leftFab.performClick()
            idleFor { fragment<LandaLorFragment>()?.view }.findViewById<View>(scope).performClick()
            // The selector must also have closed before the next round clicks the left FAB again.
            idleUntil { style().getLayer(shown) != null && style().getLayer(hidden) == null && fragment<LandaLorFragment>() == null }
        }
    }

    /**
     * Marks a region through the view model, so the country is marked with it, and then unmarks
     * the country from its panel.
     */
    @Test
    fun unmarkingACountryWithAMarkedRegionWarnsAndConfirmingUnmarksIt() = onMainScreen {
        (activity.application as SkratchApp).appComponent.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true // the test's own purchase
        // Marking a region of Germany directly, without tapping the map.
        runBlocking { fragment<MainControllerFragment>()!!.viewModel.markPlacesManager.onVisitedClicked(PlaceType.REGION, "DE-BY") }
        // The backend lists the region's country as visited, with no separate call to mark the
        // country.
        idleUntil { sent().visited.territories == listOf("DEU") }
        activity.showTerritoryInfoPanel("DEU")
        // Waits for the panel that has a view and already shows Germany, and then clicks its
        // visited button to unmark.
        idleFor { fragment<TerritoryInfoPanelFragment>()?.takeIf { it.view != null && it.binding.tvTerritoryName.text == "Germany" } }.binding.buttonVisited.performClick()
        // lastOrNull takes the newest matching dialog that is still showing.
        val dialog = idleFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text?.contains("regions and cities") == true } }
        // Confirming the warning unmarks the country along with its regions.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both lists on the server must be empty for the test to pass.
        idleUntil { sent().visited.let { it.territories.isEmpty() && it.regions.isEmpty() } }
    }

    /**
     * Sets the unlock flag directly on the app's PowerUpsManager.
     */
    private fun MainScreen.unlockRegions() { (activity.application as SkratchApp).appComponent.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true } // the test's own purchase

    /**
     * Switches the main screen to the covid scope and returns MainControllerFragment so the caller
     * can chain on its binding.
     */
    private fun MainScreen.covidScope() = fragment<MainControllerFragment>()!!.also {
        it.binding.leftFab.performClick()
        idleFor { fragment<LandaLorFragment>()?.view }.findViewById<View>(R.id.landaLorCovid).performClick()
        // The right FAB and the passport bar show that the covid scope is active.
        idleUntil { it.binding.rightFab.visibility == View.VISIBLE && it.binding.covidPassport.visibility == View.VISIBLE }
    }

    /**
     * The user must first be located in Germany, because the test taps a region of the country the
     * user is in.
     */
    @Test
    fun aTappedRegionOfTheCountryTheUserIsInOpensItsPanelThatMarksIt() = onMainScreen {
        unlockRegions()
        (activity.application as SkratchApp).appComponent.provided<LocationTracker>("locationTracker").startLocationAwaiting()
        // Gives queued work from starting the tracker a turn before the mock fix is set.
        idleUntil { true }
        LocationServices.getFusedLocationProviderClient(activity).setMockLocation(Location("gps").apply { latitude = 52.5; longitude = 13.4 })
        // The tap only counts once the selected territory is Germany.
        idleUntil { fragment<MainControllerFragment>()!!.viewModel.markPlacesManager.selectedTerritory.value?.place?.id == "DEU" }
        // Fires the region tap through the map listener, as in the territory test.
        activity.getMapFragment()!!.binding.mapView.placesMapListener!!.onRegionClick("DE-BY")
        // Waits for a region panel that is named Bavaria before clicking its visited button.
        idleFor { fragment<RcInfoPanelFragment>()?.takeIf { it.view != null && it.binding.tvName.text == "Bavaria" } }.binding.buttonVisited.performClick()
        // The server's user lists exactly this one region.
        idleUntil { sent().visited.regions == listOf("DE-BY") }
    }

    @Test
    fun aUsStateTappedOnTheCovidMapOpensItsCovidScreen() = onMainScreen {
        // A state id on the covid map starts an activity instead of opening a panel.
        activity.getMapFragment()!!.binding.mapView.placesMapListener!!.onCovidClick("USA-NY")
        // Robolectric's nextStartedActivity removes the intent it returns, so a later read gets
        // the next one.
        val started = idleFor { shadowOf(activity).nextStartedActivity }
        assertEquals(CovidStandaloneActivity::class.java.name, started.component!!.className)
        assertEquals("USA-NY", started.getStringExtra("key_place_id"))
    }

    /**
     * Regions are unlocked first, so the chooser can return a state as well as countries.
     */
    @Test
    fun theCovidChooserFindsACountryAndAStateThatOpensItsCovidScreen() = onMainScreen {
        unlockRegions()
        // covidScope returns the fragment, so its right FAB opens the chooser.
        covidScope().binding.rightFab.performClick()
        val search = idleFor { fragment<TerritoryChooserFragment>()?.view }.findViewById<EditText>(R.id.etSearch)
        // Typing is delayed until the search field is actually on screen.
        idleUntil { search.isShown }
        // Typed in lower case: row() matches text without regard to case.
        search.setText("japan")
        // Only waits for Japan's row to appear; it is not clicked.
        idleFor { fragment<TerritoryChooserFragment>()!!.binding.recyclerView.row("Japan") }
        search.setText("new york")
        idleFor { fragment<TerritoryChooserFragment>()!!.binding.recyclerView.row("New York") }.performClick()
        // Only the place id extra is checked here; the covid-map test checks the activity class.
        assertEquals("USA-NY", idleFor { shadowOf(activity).nextStartedActivity }.getStringExtra("key_place_id"))
    }

    /**
     * The test opens the country list from a tab, and then back must close the list without
     * closing the activity.
     */
    @Test
    fun theListTabOpensTheCountryListAndBackReturnsToTheMap() = onMainScreen {
        // A fresh install shows the location-permission screen first, and it has to be dismissed
        // before the tabs can be reached.
        idleFor { fragment<PermissionLocationFragment>()?.view }.findViewById<View>(R.id.btnPermissionLocationSecondaryAction).performClick() // a new install's location screen: not now
        idleUntil { fragment<PermissionLocationFragment>() == null }
        fragment<MainControllerFragment>()!!.binding.iconTabs.findViewById<View>(R.id.viewPos1).performClick()
        idleFor { fragment<CountryListFragment>()?.view }
        // Back is taken by the list, so the activity must not be finishing afterwards.
        activity.onBackPressed()
        idleUntil { fragment<CountryListFragment>() == null }
        assertFalse(activity.isFinishing)
    }

    /**
     * Chooses an origin country on the passport bar and checks that it is sent to the backend.
     */
    @Test
    fun theCovidPassportBarSendsTheChosenOrigin() = onMainScreen {
        val bar = covidScope().binding.covidPassport
        bar.findViewById<View>(R.id.btnCovidPassportFrom).performClick()
        idleFor { fragment<TerritoryChooserFragment>()?.view }.findViewById<EditText>(R.id.etSearch).setText("japan")
        idleFor { fragment<TerritoryChooserFragment>()!!.binding.recyclerView.row("Japan") }.performClick()
        // Both the server's user and the bar itself must show the chosen origin.
        idleUntil { sent().fromTerritoryCode == "JPN" && bar.fromTerritory?.id == "JPN" }
    }
    @Test
    fun aNewInstallWithoutLocationPermissionSeesTheLocationScreenAndNotNowBringsBackTheCovidNotice() = onMainScreen {
        // Dismisses the location screen with its secondary action.
        idleFor { fragment<PermissionLocationFragment>()?.view }.findViewById<View>(R.id.btnPermissionLocationSecondaryAction).performClick()
        // Matches a dialog whose message text equals the covid modal message.
        idleFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
            // Only a dialog that is showing at that moment counts.
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == activity.getString(R.string.main_covid_modal_message) } }
        // By now the location screen must be gone.
        assertNull(fragment<PermissionLocationFragment>())
    }

    /**
     * Tests the allow path of the location screen and then the my-location button.
     */
    @Test
    fun allowingLocationOnTheLocationScreenLetsMyLocationCentreTheMapOnTheDevice() = onMainScreen {
        // The mock fix is set before permission is asked, so the device has a location as soon as
        // access is granted.
        LocationServices.getFusedLocationProviderClient(activity).setMockLocation(Location("gps").apply { latitude = 52.5; longitude = 13.4 })
        val screen = idleFor { fragment<PermissionLocationFragment>()?.takeIf { it.view != null } }
        screen.requireView().findViewById<View>(R.id.btnPermissionLocationAction).performClick()
        // Exactly one permission, fine location, must have been requested.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Robolectric does not answer the request by itself: the permission is granted here and
        // the result is delivered by hand on the next line.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION) // the user allows it
        // The permission result is passed straight to the location screen's own handler.
        screen.onRequestPermissionsResult(3, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val main = fragment<MainControllerFragment>()!!
        idleUntil { fragment<PermissionLocationFragment>() == null && main.binding.btnCurrentLocation.visibility == View.VISIBLE }
        val map = activity.getMapFragment()!!.binding.mapView.mapboxMap!!
        // Moving the camera away first makes centring on the device observable.
        map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(0.0, 0.0)))
        main.binding.btnCurrentLocation.performClick()
        // Compared for exact equality with the mock fix's latitude and longitude.
        idleUntil { map.cameraPosition.target.latitude == 52.5 && map.cameraPosition.target.longitude == 13.4 }
    }

    /**
     * Marks a US state while the unlock is set, removes the unlock, and then opens the USA panel.
     */
    @Test
    fun anUnpaidUserWithAUsStateOpeningTheUsaSeesTheFreeStatesOffer() = onMainScreen {
        val powerUps = (activity.application as SkratchApp).appComponent.provided<PowerUpsManager>("powerUpsManager")
        powerUps.citiesRegionsUnlocked = true // the test's own purchase, for a state marked before
        runBlocking { fragment<MainControllerFragment>()!!.viewModel.markPlacesManager.onVisitedClicked(PlaceType.REGION, "USA-CA") }
        idleUntil { sent().visited.regions == listOf("USA-CA") }
        // From here on the user counts as unpaid while still having a marked state.
        powerUps.citiesRegionsUnlocked = false
        toggleRcTerritoryInfoPanel(activity, "USA")
        // Matches only the offer opened with the USA mode argument.
        val offer = idleFor { fragment<PowerUpAdsFragment>()?.takeIf { it.arguments?.getSerializable("key_mode") == PowerUpsMode.USA } }
        // Finding the fragment is not enough; its view must be on screen.
        idleUntil { offer.view?.isShown == true }
    }

    /**
     * Tests that the rate prompt appears on this opening and sends the user to the store page.
     */
    @Test
    fun theThirdOpeningAsksToRateTheAppInTheStore() {
        // Set before start(), so the launch reads an opening count of 3.
        net.preferences.put("rating_key_opening_count", 3)
        start { activity, _ ->
            val prompt = idleFor { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
                // The prompt is recognised by its title text.
                it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == activity.getString(R.string.settings_rate) } }
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Positive opens the store's market URI for this package.
            assertEquals("market://details?id=" + activity.packageName, idleFor { shadowOf(activity).nextStartedActivity }.dataString)
        }
    }

    /**
     * Tests two sources of banners in turn: an incoming push and restoring purchases.
     */
    @Test
    fun aPushWhileTheAppIsOpenAndRestoredPurchasesShowBanners() = onMainScreen {
        // Calls the messaging service's handler directly with a message built from notification
        // keys.
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.notification.title", "New countries"); putString("gcm.notification.body", "Mark them on your map") }))
        idleUntil { "New countries" in activity.bannerTitles() }
        // single() fails if the push created more than one banner.
        val icon = activity.banners().single().findViewById<ImageView>(R.id.imgBannerIcon).drawable as GradientDrawable
        // The banner icon is compared with the tick drawable by its fill colour.
        assertEquals((activity.getDrawable(R.drawable.ic_tick) as GradientDrawable).color!!.defaultColor, icon.color!!.defaultColor) // the tick
        fragment<MainControllerFragment>()!!.binding.avatar.performClick()
        // Waits for the settings list to have laid out the restore row, and then clicks it.
        idleFor { fragment<SettingsFragment>()?.takeIf { it.view != null }?.binding?.settingsRecyclerView2?.row("Restore purchases") }.performClick()
        // Restoring shows a second banner with the restore message.
        idleUntil { activity.getString(R.string.pu_restore_message) in activity.bannerTitles() }
    }

    /**
     * While the backend is reachable no error banner appears; once it is down, a failed covid
     * filter load shows one.
     */
    @Test
    fun aSignedInUserSeesNoErrorBannerUntilACovidFilterCantLoad() = start(Intent().putExtra("type", "ixraLio")) { activity, main ->
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3)) // the start's loads and publishes end
        // No banner of any kind may be showing yet.
        assertEquals(emptyList<String>(), activity.bannerTitles())
        net.server.stop() // the backend can't be reached
        // Selecting a filter after the server has stopped makes a load that must fail.
        main.binding.covidStatusFilter.findViewById<View>(R.id.covidStatusViewOpen).performClick()
        idleUntil { activity.bannerTitles().isNotEmpty() }
    }

    @Test
    fun theFirstUploaderVisitOffersThePhotoScanThatMarksTheCountriesFound() {
        // Granted before the app starts, so the uploader can read the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A photo located in Paris, which the scan is expected to map to France.
        TestMediaStore.addMedia("paris.jpg", 48.8566, 2.3522)
        try {
            // onMainScreen stops its own server; the finally below clears the media for later
            // tests.
            onMainScreen {
                fragment<MainControllerFragment>()!!.binding.plusButton.findViewById<View>(R.id.llUpload).performClick()
                val started = idleFor { shadowOf(activity).nextStartedActivity }
                // The uploader is built from the intent the upload button started.
                val uploader = Robolectric.buildActivity(UploaderContainerActivity::class.java, started).setup().get()
                // Waits for the onboarding offer's view to appear in the uploader.
                val offer = idleFor { uploader.supportFragmentManager.fragments.filterIsInstance<UnlockOnboardingFragment>().firstOrNull()?.view }
                offer.findViewById<View>(R.id.btnAction).performClick()
                // The scan's result has to reach the backend as the only visited country.
                idleUntil { sent().visited.territories == listOf("FRA") }
            }
        } finally {
            TestMediaStore.clear()
        }
    }
}

/**
 * Finds only BannerViews attached directly to the content view; banners nested deeper are missed.
 */
private fun MainActivity.banners() = findViewById<ViewGroup>(android.R.id.content).let { content ->
    (0 until content.childCount).map(content::getChildAt).filterIsInstance<BannerView>()
}

/**
 * The title text of each banner, in the order the banners appear in the content view.
 */
private fun MainActivity.bannerTitles() = banners().map { it.findViewById<TextView>(R.id.tvBannerTitle).text.toString() }
