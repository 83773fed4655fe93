/*
 * Holds the places loader and the TelephonyManager obtained from the given context, for use in
 * calling-code lookups.
 */
package app.places.geojson

import android.content.Context
import android.telephony.TelephonyManager
import app.places.loader.PlacesLoader

class SimCardCallingCodeHelper(context: Context, val placesLoader: PlacesLoader) {
    val telephonyManager: TelephonyManager =
        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
