package world.skratch.app.services.manager.places.utils

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mapbox.mapboxsdk.geometry.LatLng
import java.lang.reflect.Type

/**
 * Reads a LatLng either from a two-element [lat, lng] array or, for any non-array element,
 * as a regular LatLng object. Arrays of any other size yield null.
 */
class LatLngDeserializer : JsonDeserializer<LatLng> {
    val gson: Gson = Gson()

    /**
     * A null result for a two-element array is never produced; only arrays of another size give
     * null.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LatLng? {
        val jsonArrayWithPos = if (json.isJsonArray) json.asJsonArray else null
        return if (null != jsonArrayWithPos) {
            // Element 0 is always read as latitude and element 1 as longitude, so [lat, lng] order
            // is required.
            if (2 == jsonArrayWithPos.size()) {
                // If asDouble throws, asInt is tried instead; a value that fails both still throws
                // out of this method.
                val lat =
                    (try { jsonArrayWithPos[0].asDouble }
                    catch (e: Exception) {jsonArrayWithPos[0].asInt.toDouble()})
                val lng =
                    (try { jsonArrayWithPos[1].asDouble }
                    catch (e: Exception) {jsonArrayWithPos[1].asInt.toDouble()})
                LatLng(lat, lng)
            } else null
        } else {
            // A plain Gson is used here, so adapters registered on the outer context do not apply
            // inside the object.
            gson.fromJson(json, LatLng::class.java)
        }        
    }
}
