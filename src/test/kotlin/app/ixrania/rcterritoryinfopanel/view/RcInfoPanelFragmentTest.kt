/*
 * Opens France's cities list on the main screen, taps the Paris row, waits for the city panel that
 * names Paris and presses its visited button. The test passes once the data sent to the backend
 * lists FRA-PAR as the only visited city.
 */
package app.ixrania.rcterritoryinfopanel.view

import app.di.component.idleUntil
import app.di.component.provided
import app.places.cities.ui.CitiesFragment
import app.places.countrylist.ui.toggleRcTerritoryInfoPanel
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.powerups.manager.PowerUpsManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.SkratchApp

/** A city opened from its territory's cities list shows its own panel, whose button marks it visited. */
@RunWith(RobolectricTestRunner::class)
class RcInfoPanelFragmentTest {
    @Test
    fun aCityOpenedFromItsTerritoryListIsMarkedVisitedInItsPanel() = onMainScreen {
        (activity.application as SkratchApp).appComponent.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true
        toggleRcTerritoryInfoPanel(activity, "FRA")
        idleFor { fragment<CitiesFragment>()?.binding?.recyclerView?.row("Paris") }.performClick()
        // Waits for a panel whose name reads Paris and whose view exists, so a panel still showing
        // other content is not taken.
        val panel = idleFor { fragment<RcInfoPanelFragment>()?.takeIf { it.view != null && it.binding.tvName.text == "Paris" } }
        panel.binding.buttonVisited.performClick()
        idleUntil { sent().visited.cities == listOf("FRA-PAR") }
    }
}
