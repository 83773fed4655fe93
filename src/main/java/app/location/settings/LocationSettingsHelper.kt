/*
 * Wraps the tracker's LocationRequest in a settings-check request builder and holds the
 * SettingsClient that checks whether device settings allow that request.
 */
package app.location.settings

import android.content.Context
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest

class LocationSettingsHelper(
    locationRequest: LocationRequest,
    context: Context
) {

    // region variables

    val settingsRequestBuilder = LocationSettingsRequest.Builder().apply {
        // Each build() call yields a fresh settings request carrying this request.
        addLocationRequest(locationRequest)
    }

    val settingsClient = LocationServices.getSettingsClient(context)

    // endregion
}
