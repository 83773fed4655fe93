/*
 * Holds the fields that Gson fills in from the serialized names for territories, regions and
 * cities, and derives values from them on demand: a normalized name, a searchable list of names, a
 * bounding box and a territory type. Each getter computes its value on the first call and stores
 * it in a private backing field, so later calls return the same object. The properties at the end
 * expose these getters under separate JVM names for callers that read them as properties.
 */
package world.skratch.app.services.manager.places.model.places

import com.google.gson.annotations.SerializedName
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.exceptions.InvalidLatLngBoundsException
import java.text.Normalizer

abstract class BasePlace (
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("alternativeNames") val alternativeNames: List<String>,
    @SerializedName("territoryId") val territoryId: String,
    @SerializedName("territoryName") val territoryName: String,
    @SerializedName("type") val type: String,
    @SerializedName("latLng") val latlng: LatLng?,
    @SerializedName("sw") val sw: LatLng?,
    @SerializedName("ne") val ne: LatLng?
) {
    /**
     * Cached list holding the normalized name followed by the alternative names, built once by
     * getAllNames.
     */
    private var _allNames : List<String>? = null
    fun getAllNames() : List<String> {
        if (_allNames == null) {
            // Only the main name is normalized; alternative names are added as given. For example,
            // name 'Côte' with alternatives ['Ivory Coast'] gives ['Cote', 'Ivory Coast'].
            val contNames = mutableListOf<String>(getNormalizedName())
            contNames.addAll(alternativeNames)
            _allNames = contNames
        }
        return _allNames!!
    }

    private var _normalizedName: String? = null
    fun getNormalizedName() : String {
        // NFD splits an accented letter into its base letter plus combining marks (category Mn),
        // which the regex then removes. For example, 'São Paulo' becomes 'Sao Paulo'. Letters with
        // no decomposition are left unchanged.
        if (_normalizedName == null) {
            // flatten to ASCII
            _normalizedName = Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "")
        }
        return _normalizedName!!
    }

    private var _bounds: LatLngBounds? = null
    fun getBounds() : LatLngBounds? {
        // A box needs both corners; if either is missing the result is null and nothing is cached.
        if (sw == null || ne == null) {
            return null
        }
        if (_bounds == null) {
            val coords = arrayListOf(sw, ne)
            val pointsList = mutableListOf<LatLng>()
            pointsList.addAll(coords)
            if (pointsList.size < 2) {
                throw InvalidLatLngBoundsException(pointsList.size)
            }
            // The limits start at extremes so the first point replaces them. The result spans sw
            // and ne even when they are swapped: sw (10, 20) and ne (5, 30) give latMax 10, lonMax
            // 30, latMin 5, lonMin 20. West is always the smaller longitude.
            var latMin: Double = 90.0
            var lonMin: Double = Double.MAX_VALUE
            var latMax: Double = -90.0
            var lonMax: Double = -Double.MAX_VALUE
            pointsList.forEach {
                val lat = it.latitude
                val lon = it.longitude
                latMin = java.lang.Double.min(latMin, lat).also { Unit }
                lonMin = lonMin.coerceAtMost(lon)
                latMax = latMax.coerceAtLeast(lat)
                lonMax = lonMax.coerceAtLeast(lon)
            }
            _bounds = LatLngBounds(latMax, lonMax, latMin, lonMin)
        }
        return _bounds
    }

    private var _territoryType: TerritoryType? = null
    fun getTerritoryType() : TerritoryType {
        if (_territoryType == null) {
            // Compares the raw type string with the enum labels. Any string that matches none of
            // them, as well as 'Other Territory' itself, maps to OTHER_TERRITORY.
            _territoryType = if (type == TerritoryType.COUNTRY.type) {
                TerritoryType.COUNTRY
            } else if (type == TerritoryType.DISPUTED_TERRITORY.type) {
                TerritoryType.DISPUTED_TERRITORY
            } else if (type == TerritoryType.STATE.type) {
                TerritoryType.STATE
            } else {
                TerritoryType.OTHER_TERRITORY
            }
        }
        return _territoryType!!
    }

    // the property forms that callers use
    val bounds: LatLngBounds? @JvmName("boundsValue") get() = getBounds()
    /**
     * JvmName gives these getters their own JVM names, which avoids a signature clash with
     * getTerritoryType() and getNormalizedName() declared above.
     */
    val territoryType: TerritoryType @JvmName("territoryTypeValue") get() = getTerritoryType()
    val normalizedName: String @JvmName("normalizedNameValue") get() = getNormalizedName()
}
