/*
 * Runs the same tap on Paris's visit button twice. With no recorded purchase the cities upsell
 * opens and nothing is sent; with the bundle recorded, the city reaches the backend. Recorded
 * purchases live on the Purchases shared instance, so they are cleared after each test.
 */
package app.places.cities.ui

import android.view.View
import app.di.component.idleUntil
import app.places.MainScreen
import app.places.countrylist.ui.toggleRcTerritoryInfoPanel
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.powerups.ads.ui.PowerUpAdsFragment
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R

/** Marking a city needs the cities power-up: the billing stand-in answers unpaid unless the test records a purchase. */
@RunWith(RobolectricTestRunner::class)
class CitiesPowerUpsTest {

    /**
     * Reads the private transactions list by reflection and empties it; this relies on the field
     * being named transactions.
     */
    @After
    fun forgetRecordedPurchases() =
        (Purchases::class.java.getDeclaredField("transactions").apply { isAccessible = true }.get(Purchases.sharedInstance) as MutableList<*>).clear()

    private fun MainScreen.visitParis() {
        toggleRcTerritoryInfoPanel(activity, "FRA")
        idleFor { fragment<CitiesFragment>()?.binding?.recyclerView?.row("Paris") }.findViewById<View>(R.id.btnRCCVisit).performClick()
    }

    @Test
    fun anUnpaidUsersCityOpensTheCitiesUpsell() = onMainScreen {
        visitParis()
        val upsell = idleFor { fragment<PowerUpAdsFragment>()?.view?.takeIf { it.isShown } }
        // findViewsWithText collects views whose text contains the title; at least one of them
        // must be shown.
        assertTrue(ArrayList<View>().also { upsell.findViewsWithText(it, "Cities and regions", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown })
        // The blocked tap must not have sent any city.
        assertTrue(sent().visited.cities.isEmpty())
    }

    @Test
    fun aRecordedBundleUnlocksMarkingCities() {
        // The purchase is recorded before onMainScreen starts the screen.
        Purchases.sharedInstance.recordPurchaseForTest("world.skratch.bundle_cities_themes")
        onMainScreen {
            visitParis()
            idleUntil { sent().visited.cities == listOf("FRA-PAR") }
        }
    }
}
