package territory.infopanel

import app.di.component.idleUntil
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
        activity.supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .add(android.R.id.content, CountryListFragment()).commitNow()
        idleUntil { fragment<CountryListFragment>()!!.binding.recyclerView.row("Japan") != null }
    }
}
