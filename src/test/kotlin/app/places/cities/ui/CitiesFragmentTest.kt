/*
 * With the cities power-up flag set, opens France's cities list and taps the Paris row's visit
 * button. The backend must then list FRA-PAR as a visited city and also FRA as a visited
 * territory.
 */
package app.places.cities.ui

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
class CitiesFragmentTest {
    @Test
    fun aCityMarkedVisitedInItsTerritoryPanelMarksItsCountry() = onMainScreen {
        (activity.application as SkratchApp).appComponent.provided<PowerUpsManager>("powerUpsManager").citiesRegionsUnlocked = true
        toggleRcTerritoryInfoPanel(activity, "FRA")
        // idleFor waits until the Paris row is in the list before the button in that row is
        // tapped.
        idleFor { fragment<CitiesFragment>()?.binding?.recyclerView?.row("Paris") }.findViewById<View>(R.id.btnRCCVisit).performClick()
        idleUntil { sent().let { it.visited.cities == listOf("FRA-PAR") && it.visited.territories == listOf("FRA") } }
    }
}
