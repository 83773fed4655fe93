/*
 * Models a city as a BasePlace plus the alpha-2 code of its territory. It classifies the city by
 * its type string and gives it a map icon resource.
 */
package world.skratch.app.services.manager.places.model.places

import com.google.gson.annotations.SerializedName
import com.mapbox.mapboxsdk.geometry.LatLng
import world.skratch.app.R

class City (
    @SerializedName("territoryISOAlpha2Code") val territoryAlpha2Code: String?,
    id: String,
    name: String,
    alternativeNames: List<String>,
    territoryId: String,
    territoryName: String,
    type: String,
    latlng: LatLng?,
    sw: LatLng?,
    ne: LatLng?
) : BasePlace(id, name, alternativeNames, territoryId, territoryName, type, latlng, sw, ne) {

    private var _cityType: CityType? = null
    val cityType: CityType
        get() {
            if (_cityType == null) {
                // Only the exact label 'Major City' gives MAJOR; every other string, including
                // 'Other City', gives OTHER.
                _cityType = if (type == CityType.MAJOR.type) {
                    CityType.MAJOR
                } else {
                    CityType.OTHER
                }
            }
            return _cityType!!
        }

    private var _cityIcon: Int? = null
    /**
     * Every city gets the same location drawable. The nullable type and cache only put off reading
     * the resource id until first use.
     */
    val cityIcon: Int?
        get() {
            if (_cityIcon == null) {
                _cityIcon = R.drawable.ic_location
            }
            return _cityIcon
        }
}
