/*
 * Reports the grant status of the fine-location and external-storage permissions to analytics and
 * to an optional callback, and asks a fragment to show the system prompt for location or storage.
 * The check methods only read the current status. The two request methods pass the prompt to the
 * fragment, so Android delivers the user's answer to that fragment rather than to this class.
 */
package permission.request

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsManager
import app.ui.base.BaseViewBindingFragment

class PermissionRequester(
    private val context: Context,
    private val analyticsManager: AnalyticsManager
) {

    /**
     * Receives the permission name, whether it is granted, whether a rationale should be shown,
     * and whether the caller listed it. It must be set before checkPermissions runs, or only
     * analytics is recorded.
     */
    var permissionCallback: ((String, Boolean, Boolean, Boolean) -> Unit)? = null

    fun requestPermissions(fragment: BaseViewBindingFragment<out ViewBinding>, permissions: Array<String>) {
        checkPermissions(fragment, permissions)
    }

    /**
     * Always checks the same two permissions, whatever is passed in. The array only sets the last
     * callback flag, and a null array makes that flag false for both.
     */
    fun checkPermissions(
        fragment: BaseViewBindingFragment<out ViewBinding>,
        originalRequestedPermissions: Array<String>?
    ) {
        listOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).forEach { permission ->
            val isGranted = ContextCompat.checkSelfPermission(context, permission) ==
                    PackageManager.PERMISSION_GRANTED

            // track
            when (permission) {
                // Location status is logged under location_permission, and storage status under
                // camera_roll_permission.
                Manifest.permission.ACCESS_FINE_LOCATION -> analyticsManager.logPermissionStatus("location_permission", isGranted)
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> analyticsManager.logPermissionStatus("camera_roll_permission", isGranted)
            }

            permissionCallback?.let { callback ->
                val isPermissionGranted = ContextCompat.checkSelfPermission(context, permission) ==
                        PackageManager.PERMISSION_GRANTED
                val shouldShowRequestPermissionRationale = fragment.shouldShowRequestPermissionRationale(permission)
                // For example, with an array holding only ACCESS_FINE_LOCATION, the location
                // callback gets true here and the storage callback gets false.
                val isOriginalRequested = originalRequestedPermissions?.contains(permission)
                callback(
                    permission,
                    isPermissionGranted,
                    shouldShowRequestPermissionRationale,
                    isOriginalRequested ?: false
                )
            }
        }
    }

    fun requestLocationPermission(fragment: BaseViewBindingFragment<*>) {
        // Request code 3 is passed to the fragment with the permission array.
        fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 3)
    }

    fun requestStoragePermission(fragment: BaseViewBindingFragment<*>) {
        fragment.requestPermissions(arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_MEDIA_LOCATION), 1
        )
    }
}
