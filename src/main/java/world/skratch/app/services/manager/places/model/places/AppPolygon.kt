package world.skratch.app.services.manager.places.model.places

import com.mapbox.mapboxsdk.geometry.LatLng
import org.json.JSONArray

data class AppPolygon(val coordinates: List<List<LatLng>>) {

    companion object {
        /**
         * Input is a list of rings; in GeoModel the first ring is the outer boundary and later
         * rings are holes.
         */
        fun fromJson(jsonArray: JSONArray): AppPolygon {
            val coordinates = mutableListOf<List<LatLng>>()
            val polygonQty = jsonArray.length()
            for (indexJ in 0 until polygonQty) {
                val polygonPart = mutableListOf<LatLng>()
                val polygonPartAny = jsonArray.get(indexJ) as JSONArray
                val polygonPartQty = polygonPartAny.length()
                for (indexK in 0 until polygonPartQty) {
                    val latLngAny = polygonPartAny.get(indexK) as JSONArray
                    // GeoJSON order is [longitude, latitude], so index 0 is lng; a non-Double
                    // value such as an integer literal becomes 0.0.
                    val lng = (latLngAny.get(0) as? Double) ?: 0.0
                    val lat = (latLngAny.get(1) as? Double) ?: 0.0
                    try {
                        // LatLng validates its range here, so an out-of-range point is dropped and
                        // the ring keeps only the remaining points.
                        polygonPart.add(LatLng(lat, lng))
                    } catch (e: Exception) {
                        // points with invalid coordinates are skipped
                    }

                }
                // A ring is added even when every point was skipped, so empty rings can appear in
                // the result.
                coordinates.add(polygonPart)
            }

            return AppPolygon(coordinates)
        }
    }
}
