/*
 * Robolectric scenarios on the main screen around the territory info panel for JPN. One marks the
 * territory visited and then opens it from the country list. The other opens the selector sheet
 * over the panel and closes it with its scrim. Each step waits with idleFor or idleUntil for a
 * view or condition rather than a fixed time.
 */
package territory.infopanel

import android.view.View
import android.view.ViewGroup
import app.landalor.selector.LandaLorFragment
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
        // Waits until the panel's view exists and shows Japan, so its binding is ready before the
        // click.
        val panel = idleFor { fragment<TerritoryInfoPanelFragment>()?.takeIf { it.view != null && it.binding.tvTerritoryName.text == "Japan" } }
        panel.binding.buttonVisited.performClick()
        // Passes only when JPN is the sole visited territory that was sent.
        idleUntil { sent().visited.territories == listOf("JPN") }
        idleUntil { panel.binding.buttonExplore.visibility == View.VISIBLE } // a visited country can be explored
        // The tab at viewPos1 opens the country list, where the Japan row is then tapped.
        fragment<MainControllerFragment>()!!.binding.iconTabs.findViewById<View>(R.id.viewPos1).performClick()
        idleFor { fragment<CountryListFragment>()?.takeIf { it.view != null }?.binding?.recyclerView?.row("Japan") }.performClick()
        idleUntil { fragment<CountryListFragment>() == null } // a country without memories: back to the map and its panel
    }

    @Test
    fun aSheetOpenedOverThePanelAndClosedByItsScrimLeavesThePanel() = onMainScreen {
        activity.showTerritoryInfoPanel("JPN")
        val panel = idleFor { fragment<TerritoryInfoPanelFragment>()?.takeIf { it.view != null && it.binding.tvTerritoryName.text == "Japan" } }
        // leftFab opens the LandaLorFragment sheet over the panel.
        fragment<MainControllerFragment>()!!.binding.leftFab.performClick()
        val selector = idleFor { fragment<LandaLorFragment>()?.view }
        // The scrim is the one plain View child of the sheet's parent that has a click listener.
        // single fails if there is none or more than one.
        val sheets = selector.parent as ViewGroup
        (0 until sheets.childCount).map(sheets::getChildAt).single { it.javaClass == View::class.java && it.hasOnClickListeners() }.performClick()
        // The test needs both the selector to be gone and the panel to still be visible.
        idleUntil { fragment<LandaLorFragment>() == null && panel.isVisible }
    }
}
