// Stand-in for the Mapbox Maps SDK's style sources (com.mapbox.mapboxsdk.style.sources): the SDK renders natively and
// can't run here. GeoJsonSource keeps the features the app sets; VectorSource keeps its tile set URL (its tiles are never loaded).
package com.mapbox.mapboxsdk.style.sources

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.mapboxsdk.style.expressions.Expression

abstract class Source(val id: String)

class VectorSource(id: String, val uri: String) : Source(id) {
    fun querySourceFeatures(sourceLayerIds: Array<String>, filter: Expression?) = emptyList<Feature>()
}

class GeoJsonSource @JvmOverloads constructor(id: String, features: FeatureCollection? = null) : Source(id) {

    var features: List<Feature> = features?.features().orEmpty()
        private set

    constructor(id: String, feature: Feature) : this(id, FeatureCollection.fromFeature(feature))
    constructor(id: String, geometry: Geometry) : this(id, Feature.fromGeometry(geometry))
    constructor(id: String, geoJson: String) : this(id, FeatureCollection.fromJson(geoJson))

    fun setGeoJson(collection: FeatureCollection?) { features = collection?.features().orEmpty() }
    fun setGeoJson(feature: Feature) = setGeoJson(FeatureCollection.fromFeature(feature))
    fun setGeoJson(geometry: Geometry) = setGeoJson(Feature.fromGeometry(geometry))
    fun setGeoJson(geoJson: String) = setGeoJson(FeatureCollection.fromJson(geoJson))

    fun querySourceFeatures(filter: Expression?) = features.filter { filter == null || filter.evaluate(it) == true }
}
