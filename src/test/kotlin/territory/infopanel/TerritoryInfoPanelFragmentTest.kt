package territory.infopanel

import android.view.View
import app.di.component.idleUntil
import app.ixralio.ui.MainControllerFragment
import app.places.countrylist.ui.CountryListFragment
import app.places.countrylist.ui.showTerritoryInfoPanel
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R

@RunWith(RobolectricTestRunner::class)
class TerritoryInfoPanelFragmentTest {
    @Test
    fun aCountryMarkedVisitedInItsPanelIsOnTheServerAndInTheCountryList() = onMainScreen {
        activity.showTerritoryInfoPanel("JPN")
        val panel = idleFor { fragment<TerritoryInfoPanelFragment>()?.takeIf { it.view != null && it.binding.tvTerritoryName.text == "Japan" } }
        panel.binding.buttonVisited.performClick()
        idleUntil { sent().visited.territories == listOf("JPN") }
        idleUntil { panel.binding.buttonExplore.visibility == View.VISIBLE } // a visited country can be explored
        fragment<MainControllerFragment>()!!.binding.iconTabs.findViewById<View>(R.id.viewPos1).performClick()
        idleFor { fragment<CountryListFragment>()?.takeIf { it.view != null }?.binding?.recyclerView?.row("Japan") }.performClick()
        idleUntil { fragment<CountryListFragment>() == null } // a country without memories: back to the map and its panel
    }
}
