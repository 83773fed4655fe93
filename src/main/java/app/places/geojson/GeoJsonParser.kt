/*
 * Loads country boundaries from GeoJSON assets into GeoModel objects. setup lists the folder names
 * under territory/Sorted, and loadGeoJsons splits them into four slices that readModels reads in
 * parallel. geoModels stays null until setup runs. After that it holds one entry per folder, in
 * folder order, with null where a file could not be read. CountryLookup fills cachedModels.
 */
package app.places.geojson

import android.content.Context
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONArray
import org.json.JSONObject
import world.skratch.app.services.manager.places.model.places.AppMultiPolygon
import world.skratch.app.services.manager.places.model.places.AppPolygon
import world.skratch.app.services.manager.places.model.places.GeoModel

class GeoJsonParser(val context: Context, val geoModelParser: GeoModelParser) {

    var geoModels: ArrayList<GeoModel?>? = null
    val cachedModels: ArrayList<GeoModel?> = arrayListOf()

    companion object {
        fun readModels(parser: GeoJsonParser, subList: List<String>): List<GeoModel?> {
            val models = arrayListOf<GeoModel?>()
            subList.forEach {

                // Each folder must hold a GeoJSON file with the same name as the folder.
                val fileName = "territory/Sorted/$it/$it.geojson"

                // Any failure while opening or reading the file leaves json null, so this country
                // gets a null model entry.
                var json: String? = null
                try {
                    val p = parser.context.assets.open(fileName);
                    val size: Int = p.available();
                    val buffer = ByteArray(size)
                    p.read(buffer)
                    p.close()
                    json = String(buffer, charset = Charsets.UTF_8)

                } catch (ex: Exception) { }

                val model = if (json != null) {
                    val geoJS = JSONObject(json)
                    val features = geoJS.get("features") as JSONArray
                    // Only the geometry of the last feature is used. An empty features array
                    // throws here, outside the try.
                    val last = features[features.length() - 1] as JSONObject
                    val geometry = last.get("geometry") as JSONObject

                    val type = if(geometry.has("type"))
                      geometry.getString("type")
                    else
                      ""
                    val coordinates = geometry.get("coordinates") as JSONArray

                    // A single Polygon is wrapped into a one-element multipolygon. Any other type,
                    // including a missing one (""), is parsed as a MultiPolygon.
                    val multiPolygon = if(type == "Polygon"){
                        val poly = AppPolygon.fromJson(coordinates)
                        AppMultiPolygon(listOf(poly.coordinates))
                    }else
                        AppMultiPolygon.fromJson(coordinates)
                    GeoModel(it,  multiPolygon.coordinates)
                } else null

                models.add(model)
            }

            return models
        }

    }


    suspend fun loadGeoJsons(countries: List<String>) {
        // The quarter size is rounded down, and the last slice takes the remainder. With 10
        // countries, num is 2, so the slices are 0–2, 2–4, 4–6 and 6–10. With fewer than 4
        // countries, the first three slices are empty.
        val num = (countries.size.toDouble() / 4).toInt()

        // the countries are read in four parts in parallel
        val firstQuarter = GlobalScope.async { readModels(this@GeoJsonParser, countries.subList(0, num)) }
        val secondQuarter = GlobalScope.async { readModels(this@GeoJsonParser, countries.subList(num, num * 2)) }
        val thirdQuarter = GlobalScope.async { readModels(this@GeoJsonParser, countries.subList(num * 2, num * 3)) }
        val lastQuarter = GlobalScope.async { readModels(this@GeoJsonParser, countries.subList(num * 3, countries.size)) }

        // Results are awaited in slice order, which keeps folder order. setup must have created
        // geoModels first, or the !! throws.
        geoModels!!.addAll(firstQuarter.await())
        geoModels!!.addAll(secondQuarter.await())
        geoModels!!.addAll(thirdQuarter.await())
        geoModels!!.addAll(lastQuarter.await())

    }

    suspend fun setup() {

        // Folder names are cut at the first '/' and deduplicated. A null listing gives no
        // countries.
        val countries: List<String> = context.assets.list("territory/Sorted")?.map { it.substringBefore('/') }?.distinct() ?: listOf()

        // An existing list is kept rather than replaced.
        geoModels = if(geoModels == null)
            ArrayList(countries.size)
        else geoModels

        // Loading happens only when there are fewer models than folders, so a call after a full
        // load reads nothing.
        if (geoModels!!.size < countries.size)
            loadGeoJsons(countries)

    }
}
