/*
 * Models a territory as a BasePlace with its world region, codes, and the regions and cities that
 * Gson fills in. It derives a flag asset path and an outline drawable found by reflection.
 */
package world.skratch.app.services.manager.places.model.places

import com.google.gson.annotations.SerializedName
import com.mapbox.mapboxsdk.geometry.LatLng
import world.skratch.app.R

class Territory(
    @SerializedName("worldRegion") val territoryWorldRegion: String,
    @SerializedName("alpha2Code") val alpha2Code: String?,
    @SerializedName("callingCode") val callingCodes: String?,
    @SerializedName("regions") val regions: List<Region>,
    @SerializedName("cities") val cities: List<City>,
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

    private var _flagAssetName: String? = null
    val flagAssetName: String?
        get() {
            if (_flagAssetName == null) {
                // The path is built from the id alone; id 'FRA' gives
                // 'territory/Sorted/FRA/FRA.png'. Nothing here checks that the asset exists.
                _flagAssetName = "territory/Sorted/$id/$id.png"
            }
            return _flagAssetName
        }

    private var _territoryOutlineRes: Int? = null
    val territoryOutlineRes: Int?
        get() {
            if (_territoryOutlineRes == null) {
                // Unlike in Region, hyphens are kept in the name; 'FRA' looks up 'fra_outline'.
                // When no such field exists the value stays null, and the lookup repeats on every
                // read.
                try {
                    val field =
                        R.drawable::class.java.getField("${id.lowercase()}_outline")
                    _territoryOutlineRes = field.getInt(null)
                } catch (e: Exception) {
                    // no outline drawable for this territory
                }
            }
            return _territoryOutlineRes
        }
}
