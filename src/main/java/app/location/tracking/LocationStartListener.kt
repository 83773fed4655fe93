/*
 * Receives the outcome of a location settings check and starts location updates only when no
 * resolvable exception arrived.
 */
package app.location.tracking

import android.os.Looper
import com.google.android.gms.common.api.ResolvableApiException

class LocationStartListener(
    private val tracker: LocationTracker
) : (ResolvableApiException?) -> Unit {

    // region misc

    override fun invoke(ex: ResolvableApiException?) {
        // A non-null exception means the settings need resolving, so updates stay off.
        if (ex != null) return
        tracker.run {
            updatesActive = true
            locationClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
        }
    }

    // endregion
}
