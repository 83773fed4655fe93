/*
 * Finds the country code of a point by running GeoModelLookup on the Default dispatcher, first
 * over the parser's cached models and then over all loaded models. A model that is found is added
 * to the parser's cache, so later calls search it first.
 */
package app.places.geojson

import com.mapbox.mapboxsdk.geometry.LatLng
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import world.skratch.app.services.manager.places.model.places.GeoModel

class CountryLookup (private val parser: GeoJsonParser, private val point: LatLng) {

  suspend fun getCountry(): String?{
    val getModelLookup: GeoModelLookup.() -> GeoModel? = {
      find()
    }

    // Returns null while setup has not yet created the model list.
    val allModels = parser.geoModels ?: return null

    // search cached models
    val lookupBase = GeoModelLookup(ArrayList(parser.cachedModels), point)
    var model = withContext(Dispatchers.Default){
      getModelLookup.invoke(lookupBase)
    }

    // if not found, search all models
    if(model == null) {
      val lookup = GeoModelLookup(ArrayList(allModels), point)
      model = withContext(Dispatchers.Default) {
        getModelLookup.invoke(lookup)
      }
    }

    // cache the one found if not already
    if(model != null
      && !parser.cachedModels.contains(model)){
      parser.cachedModels.add(model)
    }

    // Null when neither search finds a model that contains the point.
    return model?.countryCode
  }

}
