/*
 * Publishes the device location through LiveData, depending on permission state and a settings
 * check. The permission observer is registered at construction; it records whether access is
 * granted and clears the location when access is not granted. startLocationAwaiting runs the
 * settings check and hands the outcome to LocationStartListener, which sets updatesActive and
 * registers locationCallback; stopLocationUpdates undoes both. fetchLastLocation fills the same
 * LiveData once from the cached fix.
 */
package app.location.tracking

import android.app.Application
import android.location.Location
import androidx.lifecycle.LiveData
import app.location.settings.LocationSettingsHelper
import app.location.settings.SettingsFailureListener
import app.location.settings.SettingsSuccessListener
import app.permissions.manager.PermissionManager
import permission.model.PermissionState
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData

class LocationTracker(
    private val app: Application,
    private val settingsHelper: LocationSettingsHelper,
    val locationRequest: LocationRequest,
    permissionManager: PermissionManager
) {

    // region variables

    var locationClient: FusedLocationProviderClient? = LocationServices.getFusedLocationProviderClient(app)
    var locationEnabled = false
    var updatesActive = false

    /**
     * Written on the main thread: Task listeners without an executor and the main-looper callback
     * both deliver there.
     */
    val locationData = MutableLiveData<Location?>()
    val location: LiveData<Location?> = locationData

    // endregion

    // region location observers

    val permissionObserver = Observer<PermissionState> { state ->
        if (state.isGranted().also { locationEnabled = it }) return@Observer
        // A denied permission clears any published location, so observers stop showing an old fix.
        locationData.value = null
    }

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            // A batch may be empty; only its first entry is published and the rest are ignored.
            if (result == null || result.locations.isEmpty()) return
            val l = result.locations[0]
            locationData.value = l
        }
    }

    // endregion

    // region init

    init {
        // permissionObserver is declared above this block, so it is already initialised when
        // registered; observeForever must also be called on the main thread.
        permissionManager.locationStateLive.observeForever(permissionObserver)
    }

    // endregion

    val locationDataActive get() = updatesActive
    val locationDataState get() = locationData

    fun fetchLastLocation() {
        locationClient?.lastLocation?.addOnSuccessListener(LastLocationListener(this))
    }

    /** Starts the updates once the device's location settings allow them. */
    fun startLocationAwaiting() {
        // Both outcomes reach LocationStartListener: success passes null and starts updates, while
        // a resolvable failure passes the exception and nothing starts. Other failures are
        // dropped.
        settingsHelper.settingsClient.checkLocationSettings(settingsHelper.settingsRequestBuilder.build())
            .addOnSuccessListener(SettingsSuccessListener(LocationStartListener(this)))
            .addOnFailureListener(SettingsFailureListener(LocationStartListener(this)))
    }

    fun stopLocationUpdates() {
        updatesActive = false
        locationClient?.removeLocationUpdates(locationCallback)
    }
}
