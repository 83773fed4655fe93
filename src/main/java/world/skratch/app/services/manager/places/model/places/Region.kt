/*
 * Models a region as a BasePlace plus its territory's alpha-2 code, and finds an outline drawable
 * for it through reflection.
 */
package world.skratch.app.services.manager.places.model.places

import com.google.gson.annotations.SerializedName
import com.mapbox.mapboxsdk.geometry.LatLng
import world.skratch.app.R

class Region(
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

    private var _regionOutlineRes: Int? = null
    val regionOutlineRes: Int?
        get() {
            if (_regionOutlineRes == null) {
                try {
                    // The field name is the lowercased id with hyphens removed, plus '_outline';
                    // id 'US-CA' looks up 'usca_outline'. Any failure leaves the cache null, so
                    // the lookup runs again on the next read.
                    val field = R.drawable::class.java.getField("${id.lowercase().replace("-", "")}_outline")
                    _regionOutlineRes = field.getInt(null)
                } catch (e: Exception) {
                    // no outline drawable for this region
                }
            }
            return _regionOutlineRes
        }
}
