/*
 * Builds two permission rows, location then storage, from string and drawable resources and the
 * permission manager's current flags. It publishes them through read-only LiveData. Each
 * loadPermissions call emits a new list in that fixed order.
 */
package app.settings.permission.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import world.skratch.app.R
import app.permissions.manager.PermissionManager
import settings.permission.model.SettingsPermissionItem
import javax.inject.Inject

class PermissionsViewModel @Inject constructor(
    private val app: Application, val permissionManager: PermissionManager
): ViewModel() {

    /**
     * The mutable source is private, so outside code sees only the LiveData view below.
     */
    private val permissionsState = MutableLiveData<List<SettingsPermissionItem>>()
    val permissions: LiveData<List<SettingsPermissionItem>> = permissionsState

    fun loadPermissions() {
        val location = SettingsPermissionItem(
            ID_LOCATION, app.getString(R.string.permission_settings_location_title),
            app.getString(R.string.permission_settings_location_message),
            R.drawable.ic_location_pin, permissionManager.hasLocationPermission
        )

        val bucketStorage = SettingsPermissionItem(
            ID_STORAGE, app.getString(R.string.permission_settings_storage_title),
            app.getString(R.string.permission_settings_storage_message),
            R.drawable.ic_memories_24dp, permissionManager.hasStoragePermission
        )

        // Set state
        permissionsState.value = listOf(location, bucketStorage)
    }

    companion object {
        /**
         * These ids link rows to requests in the fragment and serve as the item identity in the
         * diff.
         */
        const val ID_LOCATION = "id_location"
        const val ID_STORAGE = "id_storage"
    }
}
