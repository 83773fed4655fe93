/*
 * Grants fine location, opens the main screen through onMainScreen and goes from the avatar to the
 * settings sheet and on to the permissions page. It then waits for rows titled with the location
 * and storage strings. idleFor hands back what its block yields, so each step uses a fragment only
 * once its view exists.
 */
package app.settings.permission.view

import android.Manifest
import android.view.View
import app.di.component.idleUntil
import app.ixralio.ui.btnCurrentLocation
import app.ixralio.ui.MainControllerFragment
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.settings.main.SettingsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import world.skratch.app.R

/** With location allowed and no location fix yet, the main screen runs and its settings list both permissions. */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsFragmentTest {
    @Test
    fun withLocationAllowedAndNoFixYetThePermissionsPageListsLocationAndStorage() {
        // Granted before the main screen starts, so the permission is already there when the
        // screen checks it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        onMainScreen {
            val main = fragment<MainControllerFragment>()!!
            idleUntil { main.binding.btnCurrentLocation.visibility == View.VISIBLE } // tracking, with no last location
            main.binding.avatar.performClick()
            // takeIf keeps idleFor waiting until the settings sheet has a view, since
            // handleSettingsAction is given the fragment itself.
            SettingsFragment.handleSettingsAction(idleFor { fragment<SettingsFragment>()?.takeIf { it.view != null } }, "id_permissions")
            val list = idleFor { fragment<PermissionSettingsFragment>()?.takeIf { it.view != null }?.binding?.recyclerView }
            // row finds a row by its title text, so these waits pass only once the list is bound
            // with both entries.
            idleUntil { list.row(activity.getString(R.string.permission_settings_location_title)) != null }
            idleUntil { list.row(activity.getString(R.string.permission_settings_storage_title)) != null }
        }
    }
}
