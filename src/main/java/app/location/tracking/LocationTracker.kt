package app.location.tracking

import android.app.Application
import android.location.Location
import androidx.lifecycle.LiveData
import app.location.settings.LocationSettingsHelper
import app.permissions.manager.PermissionManager
import permission.model.PermissionState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import y.q.a0_2
import y.q.z_2

class LocationTracker(
    private val app: Application,
    private val settingsHelper: LocationSettingsHelper,
    val locationRequest: LocationRequest,
    permissionManager: PermissionManager
) {

    // region variables

    var locationClient: FusedLocationProviderClient? = null
    private var locationEnabled = false
    /**
     * Set to true by LocationStartListener when location updates are requested.
     */
    var updatesActive = false

    val locationData = z_2<Location?>()
    val location: LiveData<Location?> = locationData

    // endregion

    // region location observers

    val permissionObserver = a0_2<PermissionState> { state ->
        if (state.isGranted().also { locationEnabled = it }) return@a0_2
        // Reached only when permission is not granted. It clears the published location so
        // observers drop the old position.
        locationData.j(null)
    }

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // Null or empty results are ignored, so the last published location stays in place.
            if (result == null || result.locations.isEmpty()) return
            // Only the first location of a batch is published. Any others in the same result are
            // dropped.
            val l = result.locations[0]
            logz("onLocation: $l", "LOCATION_TEST")
            locationData.j(l)
        }
    }

    // endregion

    // region init

    init {
        // The permission observer is registered once, at construction, for the lifetime of this
        // tracker.
        permissionManager.locationStateLive.f(permissionObserver)
    }

    // endregion
}
