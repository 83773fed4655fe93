/*
 * Feeds each non-null fix from the tracker's location stream into a current-place check and
 * exposes the resulting place id as read-only LiveData.
 */
package app.places.manager

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.location.tracking.LocationTracker
import app.places.geojson.GeoJsonParser
import app.ui.navigation.Debouncer

class CurrentPlaceManager(
    private val appLocationManager: LocationTracker,
    internal val parser: GeoJsonParser,
    private val debounceHelper: Debouncer
) {
    /**
     * Last published id; checkCurrentLocation compares against it.
     */
    internal var currentPlaceId: String? = null
    internal val mutableCurrentPlace = MutableLiveData<String>()
    val currentPlace: LiveData<String> = mutableCurrentPlace

    private val locationObserver = Observer<Location?> { location ->
        location?.let {
            // Zero delay, but still routed through the debouncer, which runs the suspending check.
            debounceHelper.debounce(0L) {
                checkCurrentLocation(location)
            }
        }
    }

    init {
        appLocationManager.location.observeForever(locationObserver)
    }


}
