/*
 * Sets citiesRegionsUnlocked on the injected PowerUpsManager, opens the DEU territory panel, taps
 * the visit button in RegionListFragment's Bavaria row, and waits for sent() to report both the
 * region and its country.
 */
package regions.list.ui

import android.view.View
import app.di.component.idleUntil
import app.di.component.provided
import app.places.countrylist.ui.toggleRcTerritoryInfoPanel
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.powerups.manager.PowerUpsManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.SkratchApp

@RunWith(RobolectricTestRunner::class)
class RegionListFragmentTest {
    @Test
    fun aRegionMarkedVisitedInItsTerritoryPanelMarksItsCountry() = onMainScreen {
        (activity.application as SkratchApp).appComponent.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true
        toggleRcTerritoryInfoPanel(activity, "DEU")
        idleFor { fragment<RegionListFragment>()?.binding?.recyclerView?.row("Bavaria") }.findViewById<View>(R.id.btnRCRVisit).performClick()
        // The list equality is exact, so an extra region or territory in what sent() returns keeps
        // the wait going.
        idleUntil { sent().let { it.visited.regions == listOf("DE-BY") && it.visited.territories == listOf("DEU") } }
    }
}
