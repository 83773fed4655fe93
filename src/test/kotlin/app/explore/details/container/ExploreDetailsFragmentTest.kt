/*
 * Main-screen tests of the explore sheet opened from a territory's info panel: its tabs, the
 * transport tab's metro image, and the covid tab's origin picker and switch. They also cover a US
 * state's own page. Helpers open the sheet, open a tab by its row title and collect visible texts,
 * and each step waits with idleFor or idleUntil. Purchases are cleared after each test, because
 * one test records a purchase on the shared instance.
 */
package app.explore.details.container

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.covid.usastates.ui.CovidUsaStateListFragment
import app.di.component.idleUntil
import app.explore.covid.CovidHealthFragment
import app.places.MainScreen
import app.places.countrylist.ui.showTerritoryInfoPanel
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.places.territory.chooser.TerritoryChooserFragment
import explore.details.transport.ExploreTransportFragment
import com.revenuecat.purchases.Purchases
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import territory.infopanel.TerritoryInfoPanelFragment
import world.skratch.app.R
import world.skratch.app.scenes.explore.details.container.view.tablayout.view.ExploreTabItemView
import world.skratch.app.scenes.explore.details.transport.ui.MetroImageActivity
import world.skratch.app.scenes.explore.usastates.ui.CovidStandaloneActivity

/** A logged-in user opens France's info panel (as the country list does) and its explore sheet from there. */
@RunWith(RobolectricTestRunner::class)
class ExploreDetailsFragmentTest {
    /**
     * Gathers every TextView's text under this view depth-first, in child order; leaves that
     * aren't TextViews add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * Returns the sheet only once its view contains shown, which defaults to the capital Paris or
     * is United States for USA, so the explore data has loaded before the caller uses it.
     */
    private fun MainScreen.openExplore(id: String = "FRA", shown: String = "Paris"): ExploreDetailsFragment {
        activity.showTerritoryInfoPanel(id)
        idleFor { fragment<TerritoryInfoPanelFragment>()?.view }
        fragment<TerritoryInfoPanelFragment>()!!.binding.buttonExplore.performClick()
        return idleFor { fragment<ExploreDetailsFragment>()?.takeIf { it.view?.texts()?.contains(shown) == true } }
    }

    /**
     * Finds the tab's row by its text in the tab strip's recycler and clicks it.
     */
    private fun ExploreDetailsFragment.openTab(name: String) =
        idleFor { binding.exploreTabView.findViewById<RecyclerView>(R.id.recyclerViewET).row(name) }.performClick()

    @Test
    fun theInfoPanelsExploreButtonOpensTheSheetWithTheCapital() = onMainScreen {
        val sheet = openExplore()
        assertEquals("France", sheet.binding.tvTerritoryName.text.toString())
        // The test requires at least three pages, not an exact count.
        assertTrue(sheet.pagerAdapter.count >= 3)
    }

    @Test
    fun theTransportTabIsMarkedAndOpensTheMetroImage() = onMainScreen {
        val tabs = openExplore().apply { openTab("Transport") }.binding.exploreTabView.findViewById<RecyclerView>(R.id.recyclerViewET)
        // After the click, the Transport tab's item view must report current.
        idleUntil { tabs.row("Transport")?.findViewById<ExploreTabItemView>(R.id.exploreTabItemView)?.current == true }
        idleFor { fragment<ExploreTransportFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerViewMetroSystemsTSM)?.row("Paris Metro") }.performClick()
        // The metro row starts an activity; the test builds it from that started intent, and use
        // closes it afterwards.
        Robolectric.buildActivity(MetroImageActivity::class.java, shadowOf(activity).nextStartedActivity).setup().use {
            assertEquals("Paris Metro", it.get().binding.titleText.text.toString())
            idleUntil { it.get().binding.zoomImage.drawable != null }
        }
    }

    @Test
    fun theCovidTabShowsTheRulesForTheChosenOrigin() = onMainScreen {
        val sheet = openExplore()
        sheet.openTab("Health")
        // Before anything is picked, the USA's rule text shows it is the origin.
        val covid = idleFor { fragment<CovidHealthFragment>()?.view?.takeIf { "Entry from the USA is restricted." in it.texts() } }
        sheet.binding.covidPassportView.findViewById<View>(R.id.btnCovidPassportFrom).performClick()
        // Typing japan into the search filters the chooser, so that the Japan row can be found.
        idleFor { fragment<TerritoryChooserFragment>()?.view }.findViewById<EditText>(R.id.etSearch).setText("japan")
        idleFor { fragment<TerritoryChooserFragment>()!!.binding.recyclerView.row("Japan") }.performClick()
        // Japan's rule must appear and the USA's must be gone.
        idleUntil { "Entry from Japan needs a test." in covid.texts() && "Entry from the USA is restricted." !in covid.texts() }
        // sent() must report JPN as the origin code once Japan is picked.
        assertEquals("JPN", sent().fromTerritoryCode)
    }

    @Test
    fun theCovidSwitchMakesTheShownCountryTheOrigin() = onMainScreen {
        val sheet = openExplore()
        sheet.openTab("Health")
        val covid = idleFor { fragment<CovidHealthFragment>()?.view?.takeIf { "Entry from the USA is restricted." in it.texts() } }
        // The switch makes the shown country, France, the origin and the United States the
        // destination.
        covid.findViewById<View>(R.id.btnSwitchCSMT).performClick()
        idleUntil { "Entry to the United States is open." in covid.texts() }
        // The label is expected exactly as the TextView holds it, placeholder included.
        assertEquals("France [key_arrow_icon] United States", covid.findViewById<TextView>(R.id.tvFromToTerritoryCSMT).text.toString())
        assertEquals("FRA", sent().fromTerritoryCode)
    }

    @After
    fun forgetRecordedPurchases() =
        (Purchases::class.java.getDeclaredField("transactions").apply { isAccessible = true }.get(Purchases.sharedInstance) as MutableList<*>).clear()

    @Test
    fun aUsStateFromTheCovidTabsListShowsItsNameAndRules() {
        // The purchase is recorded before onMainScreen starts, so the screen opens with it in
        // place.
        Purchases.sharedInstance.recordPurchaseForTest("world.skratch.cities_and_regions")
        onMainScreen {
            openExplore("USA", "United States").openTab("Health")
            // Waits until the US states entry is shown before opening the list.
            idleFor { fragment<CovidHealthFragment>()?.view?.findViewById<View>(R.id.csmUsaStatesCSM)?.takeIf { it.isShown } }.performClick()
            idleFor { fragment<CovidUsaStateListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerViewUS)?.row("New York") }.performClick()
            Robolectric.buildActivity(CovidStandaloneActivity::class.java, shadowOf(activity).nextStartedActivity).setup().use {
                // The started activity holds an ExploreDetailsFragment in its main container, and
                // the test waits for it to show New York.
                val page = it.get().supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as ExploreDetailsFragment
                idleUntil { page.binding.tvTerritoryName.text == "New York" }
                page.openTab("Health")
                idleUntil { "Entry to New York is restricted." in page.requireView().texts() }
            }
        }
    }
}
