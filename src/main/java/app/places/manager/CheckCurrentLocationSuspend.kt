/*
 * Looks up the country containing a location on the IO dispatcher, then stores and publishes the
 * result when it differs.
 */
package app.places.manager

import android.location.Location
import app.places.geojson.CountryLookup
import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun CurrentPlaceManager.checkCurrentLocation(location: Location) {
    val newCurrentPlaceId = withContext(Dispatchers.IO) { CountryLookup(parser, LatLng(location)).getCountry() }

    // Repeated fixes inside the same country skip the LiveData update.
    if (currentPlaceId != newCurrentPlaceId) {
        currentPlaceId = newCurrentPlaceId
        mutableCurrentPlace.value = newCurrentPlaceId
    }
}
