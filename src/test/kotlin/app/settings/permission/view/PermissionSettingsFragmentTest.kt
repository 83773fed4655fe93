package app.settings.permission.view

import app.di.component.idleUntil
import app.ixralio.ui.MainControllerFragment
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.settings.main.SettingsFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R

/** The permissions page of settings lists the location and storage permissions. */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsFragmentTest {
    @Test
    fun thePermissionsPageListsLocationAndStorage() = onMainScreen {
        fragment<MainControllerFragment>()!!.binding.avatar.performClick()
        SettingsFragment.handleSettingsAction(idleFor { fragment<SettingsFragment>()?.takeIf { it.view != null } }, "id_permissions")
        val list = idleFor { fragment<PermissionSettingsFragment>()?.takeIf { it.view != null }?.binding?.recyclerView }
        idleUntil { list.row(activity.getString(R.string.permission_settings_location_title)) != null }
        idleUntil { list.row(activity.getString(R.string.permission_settings_storage_title)) != null }
    }
}
