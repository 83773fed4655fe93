/*
 * Drives the main screen from France's territory info panel, through its Explore button, to the
 * Emergency tab of the explore sheet, then checks the two intents that tab starts. Each test must
 * call openEmergency first. It waits for each fragment's view before touching the next one, so
 * every step relies on the one before it being on screen. The tests then read the intent the
 * activity started through its Robolectric shadow.
 */
package app.explore.emergency

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.explore.details.container.ExploreDetailsFragment
import app.places.MainScreen
import app.places.countrylist.ui.showTerritoryInfoPanel
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import territory.infopanel.TerritoryInfoPanelFragment
import world.skratch.app.R

/** A logged-in user opens France's explore sheet on its Emergency tab. */
@RunWith(RobolectricTestRunner::class)
class ExploreEmergencyFragmentTest {
    /**
     * Returns the police number view once it is shown. The value idleFor yields is used here with
     * no null check.
     */
    private fun MainScreen.openEmergency(): View {
        activity.showTerritoryInfoPanel("FRA")
        idleFor { fragment<TerritoryInfoPanelFragment>()?.view }
        fragment<TerritoryInfoPanelFragment>()!!.binding.buttonExplore.performClick()
        // Only the explore fragment's view is awaited; the tab list is then looked up inside that
        // sheet's tab view.
        val tabs = idleFor { fragment<ExploreDetailsFragment>()?.view }.let { fragment<ExploreDetailsFragment>()!!.binding.exploreTabView.findViewById<RecyclerView>(R.id.recyclerViewET) }
        // When no row reads Emergency, the block scrolls the tab list to position 3 and yields
        // null, so a later pass can find the row once it is laid out.
        idleFor { tabs.row("Emergency") ?: null.also { tabs.scrollToPosition(3) } }.performClick()
        // Waits until the police number is shown, not just present, so the click lands on the
        // visible Emergency tab.
        return idleFor { fragment<ExploreEmergencyFragment>()?.view?.findViewById<View>(R.id.eePhoneNumberPoliceES)?.takeIf { it.isShown } }
    }

    @Test
    fun tappingThePoliceNumberOpensTheDialer() = onMainScreen {
        openEmergency().performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:17", dial.dataString)
    }

    @Test
    fun reportingInaccurateInfoSendsAnEmailAboutTheTab() = onMainScreen {
        openEmergency()
        fragment<ExploreEmergencyFragment>()!!.view!!.findViewById<View>(R.id.btnInaccurateVER).performClick()
        // The report button's intent carries the mail intent in EXTRA_INTENT, as a chooser does,
        // so the recipient and subject are read from the inner intent.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf("info@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // The subject joins the tab name and the country name after a fixed prefix.
        assertEquals("Report inaccurate information - Emergency France", mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
