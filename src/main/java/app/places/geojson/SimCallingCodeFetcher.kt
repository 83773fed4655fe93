/*
 * Finds the calling code for countryCode by matching alpha-2 codes case-insensitively among loaded
 * territories, falling back to "1" when none matches.
 */
package app.places.geojson

class SimCallingCodeFetcher(
    private val helper: SimCardCallingCodeHelper,
    private val countryCode: String
) {
    suspend fun fetchCallingCode(): String {
        val places = helper.placesLoader.getTerritoryPlacesDataSource().places.values
        // If several territories match, the last one in iteration order wins.
        return places.lastOrNull {
            it.alpha2Code.equals(countryCode, ignoreCase = true)
        }?.callingCodes ?: "1"
    }
}
