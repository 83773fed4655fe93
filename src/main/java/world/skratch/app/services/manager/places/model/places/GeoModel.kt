/*
 * Tests whether a point lies in a country shape given as polygons of LatLng rings, using even-odd
 * ray casting with longitude as x.
 */
package world.skratch.app.services.manager.places.model.places

import com.mapbox.mapboxsdk.geometry.LatLng

class GeoModel (
    val countryCode: String,
    val coordinates: List<List<List<LatLng>>>,
) {
    /**
     * Flips inside each time edge (j, i) crosses a ray from the point toward greater longitude. j
     * starts at the last vertex, so the closing edge is counted. Horizontal edges fail the first
     * test and are never divided by.
     */
    private fun inRing(point: LatLng, ring: List<LatLng>) : Boolean {
        var inside = false
        var j = ring.size - 1

        for (i in ring.indices) {
            val yi = ring[i].latitude
            val xi = ring[i].longitude
            val yj = ring[j].latitude
            val xj = ring[j].longitude

            if (((yi > point.latitude) != (yj > point.latitude)) &&
                (point.longitude < (point.latitude - yi) * (xj - xi) / (yj - yi) + xi))
                inside = !inside

            j = i
        }

        return inside
    }

    fun inside(point: LatLng) : Boolean {
        var inside = false

        var k = 0
        while (k < coordinates.size && !inside) {
            val ringsQty = coordinates[k].size
            // The first ring that contains the point is treated as the outer ring, and only the
            // rings after it are checked as holes. The scan then leaves that polygon either way.
            for (i in 0 until ringsQty) {
                val inRing: Boolean = inRing(point, coordinates[k][i])
                if (inRing) {
                    var inHole = false
                    var j = i + 1
                    while (j < coordinates[k].size && !inHole) {
                        val inHole0 = inRing(point, coordinates[k][j])
                        if (inHole0) {
                            inHole = true
                        }
                        j++
                    }

                    if (!inHole) {
                        inside = true
                    }
                }
                if (inRing) {
                    break
                }
            }
            k++
        }

        return inside
    }
}
