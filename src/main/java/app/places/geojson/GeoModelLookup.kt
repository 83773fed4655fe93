package app.places.geojson

import com.mapbox.mapboxsdk.geometry.LatLng
import world.skratch.app.services.manager.places.model.places.GeoModel

/**
 * Scans models in list order; null entries, for countries whose file failed to read, are skipped.
 */
class GeoModelLookup (private val geoModels: List<GeoModel?>, private val point: LatLng){

    fun find(): GeoModel? {
        for(i in geoModels.indices){
            val model = geoModels[i] ?: continue
            if (model.inside(point)) {
                // a match on USA is skipped and the search goes on
                if (model.countryCode != "USA") {
                    return model
                }
            }
        }
        // Null when no model contains the point or only USA does.
        return null
    }

}
