/*
 * Parses a JSON array of polygons into nested lists: each element goes through
 * AppPolygon.fromJson, and its coordinates become one polygon's list of rings, kept in array
 * order.
 */
package world.skratch.app.services.manager.places.model.places

import com.mapbox.mapboxsdk.geometry.LatLng
import org.json.JSONArray

data class AppMultiPolygon(val coordinates: List<List<List<LatLng>>>) {
    companion object {
        fun fromJson(jsonArray: JSONArray): AppMultiPolygon {
            val coordinates = mutableListOf<List<List<LatLng>>>()
            // An empty array gives a multipolygon with no polygons.
            val multiPolygonQty = jsonArray.length()
            for (indexJ in 0 until multiPolygonQty) {
                val coordinatesJ = AppPolygon.fromJson(jsonArray.get(indexJ) as JSONArray).coordinates as ArrayList<ArrayList<LatLng>>
                coordinates.add(coordinatesJ)
            }
            return AppMultiPolygon(coordinates)
        }
    }
}
