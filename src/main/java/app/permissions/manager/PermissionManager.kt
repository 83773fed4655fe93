/*
 * Turns results reported through the PermissionRequester callback into location and storage
 * PermissionState LiveData, and keeps the backend told which permissions are granted. The
 * callback, installed in init, stores each permission's last granted flag under a
 * "permission_analytics-" key and schedules a debounced upload when that flag changes. It also
 * derives GRANTED, DENIED or NEVER_ASK_AGAIN from a denial marker stored under the bare permission
 * name. Until the callback first fires for a permission, its LiveData holds no value and the
 * matching has... property reports false.
 */
package app.permissions.manager

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.covid.user.UserCredentialsManager
import app.network.handler.NetworkHandler
import permission.model.PermissionState
import permission.request.PermissionRequester
import app.storage.PermanentPreferences
import app.ui.navigation.Debouncer

/**
 * Helper to share permission state across multiple [PermissionRequester]
 * Also listens to permission changes and sends analytics to backend.
 */
class PermissionManager (
    private val sharedPreferences : PermanentPreferences,
    private val permissionChecker: PermissionRequester,
    private val networkHandler: NetworkHandler,
    private val debounceHelper: Debouncer,
    private val userManager: UserCredentialsManager
) {

    private val locationState = MutableLiveData<PermissionState>()
    val locationStateLive = locationState as LiveData<PermissionState>

    private val storageState = MutableLiveData<PermissionState>()
    val storageStateLive = storageState as LiveData<PermissionState>

    val hasLocationPermission: Boolean
        get() = locationStateLive.value?.isGranted() ?: false

    val hasStoragePermission: Boolean
        get() = storageStateLive.value?.isGranted() ?: false

    fun hasLocationPermission() = hasLocationPermission

    fun hasStoragePermission() = hasStoragePermission

    /** Whether the photo scan may read the device's media. */
    fun isGranted() = hasStoragePermission

    init {
        permissionChecker.permissionCallback = { permission, isGranted, shouldShowRequestPermissionRationale, savePermanentDenial ->

            val analyticPermission = "$CC_PERMISSION_ANALYTICS-$permission"

            val isGrantedPermission = sharedPreferences.getBoolean(analyticPermission, false)

            if (isGranted != isGrantedPermission) {
                // Only a change from the stored flag triggers an upload; the stored default is
                // false, so a first denial uploads nothing while a first grant does.
                sharedPreferences.putBoolean(analyticPermission, isGranted)
                uploadPermissionsToBackOffice()
            }

            val hasDenied = sharedPreferences.getString(permission)

            val newState = when {
                isGranted -> PermissionState.GRANTED
                // NEVER_ASK_AGAIN needs both a missing rationale and a denial saved by an earlier
                // callback; for example, rationale false with no saved denial still gives DENIED.
                !shouldShowRequestPermissionRationale && hasDenied != null -> PermissionState.NEVER_ASK_AGAIN
                else -> PermissionState.DENIED
            }

            //Debugging
            val debug = "isGranted: $isGranted - state: $newState - permission: $permission - shouldShowRationale: $shouldShowRequestPermissionRationale"

            //Save denial
            if (savePermanentDenial && !isGranted) {
                // Later callbacks only check this string for non-null, so its content does not
                // matter; nothing here removes it, even after a later grant.
                sharedPreferences.putString(permission, newState.toString())
            }

            when (permission) {
                // Only fine location and write external storage reach LiveData; other permissions
                // still update their analytics flags and denial markers.
                Manifest.permission.ACCESS_FINE_LOCATION -> {
                    // Assigning value directly means the callback has to run on the main thread.
                    locationState.value = newState
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> storageState.value = newState
            }
        }
    }

    // Debounced upload of the currently granted permissions; failures are ignored
    private fun uploadPermissionsToBackOffice() {
        debounceHelper.debounce {
            val isPhotos = sharedPreferences.getBoolean("$CC_PERMISSION_ANALYTICS-${Manifest.permission.WRITE_EXTERNAL_STORAGE}", false)
            val isLocation = sharedPreferences.getBoolean("$CC_PERMISSION_ANALYTICS-${Manifest.permission.ACCESS_FINE_LOCATION}", false)

            // "push" is always sent; photos and location are added from the stored analytics
            // flags, so storage granted with location denied sends ["push", "photos"].
            val updatedPermissions = arrayListOf("push")
            if (isPhotos) {
                updatedPermissions.add("photos")
            }

            if (isLocation) {
                updatedPermissions.add("location")
            }

            // Without a user state the upload goes out with id 0.
            val userId = userManager.getUserState()?.id ?: 0L

            // Any exception from the call or the token refresh is swallowed, so a failed upload is
            // not repeated until a flag changes again.
            try {
                networkHandler.runWithTokenRefreshing {
                    networkHandler.api.updatePermissions(userId, updatedPermissions)
                }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        const val CC_PERMISSION_ANALYTICS = "permission_analytics"
    }
}
