/*
 * Drives the main screen: the left button opens the scope sheet and the covid scope is picked. The
 * test then reads the map's covid fill layer and evaluates its colour expression for single
 * territory ids.
 */
package app.covid.map

import app.ixralio.ui.MainControllerFragment
import app.landalor.selector.LandaLorFragment
import app.places.idleFor
import app.places.onMainScreen
import com.google.gson.JsonObject
import com.mapbox.geojson.Feature
import com.mapbox.mapboxsdk.style.layers.FillLayer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R

/** The user picks the covid scope in the map scope sheet; the map fills each territory in its rule's colour. */
@RunWith(RobolectricTestRunner::class)
class CovidTerritoryLayerTest {
    @Test
    fun theCovidScopeColoursTerritoriesByTheirRule() = onMainScreen {
        fragment<MainControllerFragment>()!!.binding.leftFab.performClick()
        idleFor { fragment<LandaLorFragment>()?.view }
        fragment<LandaLorFragment>()!!.binding.landaLorCovid.performClick()
        val map = activity.getMapFragment()!!.binding.mapView
        // Waits until the fill colour expression mentions JPN, which the test takes as the sign
        // that the colours for each territory are in place.
        val fill = idleFor { map.mapboxMap!!.style!!.getLayerAs<FillLayer>(map.covidLayer.tileSet.fillLayerIdentifier)?.fillColor?.expression?.takeIf { "JPN" in it.toString() } }
        // A feature with no geometry and only an id property is enough for the expression to pick
        // a colour.
        fun colour(id: String) = fill.evaluate(Feature.fromGeometry(null, JsonObject().apply { addProperty("id", id) }))
        assertEquals(activity.getColor(R.color.covidGreen), colour("FRA"))
        assertEquals(activity.getColor(R.color.covidRed), colour("JPN"))
    }
}
