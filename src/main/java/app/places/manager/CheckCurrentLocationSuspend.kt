package app.places.manager

import android.location.Location
import app.places.geojson.CountryLookup
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.withContext
import u.a.i0

suspend fun CurrentPlaceManager.checkCurrentLocation(location: Location) {
    // The country lookup runs on a different dispatcher, off the observer's thread.
    val newCurrentPlaceId = withContext(i0.b_3, CountryLookup(parser, LatLng(location)))

    // Observers only hear about a change of place, not every location fix.
    if (currentPlaceId != newCurrentPlaceId) {
        currentPlaceId = newCurrentPlaceId
        mutableCurrentPlace.j(newCurrentPlaceId)
    }
}
