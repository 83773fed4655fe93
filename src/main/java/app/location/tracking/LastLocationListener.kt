package app.location.tracking

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener

class LastLocationListener<TResult>(
    private val tracker: LocationTracker
) : OnSuccessListener<TResult> {
    override fun onSuccess(location: TResult) {
        // TResult must be a Location, or null while the device has no last location. Any other type
        // throws ClassCastException here.
        tracker.locationData.value = location as Location?
    }
}
