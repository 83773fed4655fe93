/*
 * Opens the territory chooser with a callback that stores the chosen territory and searches for
 * germ. It waits until the list shows Germany and no longer shows Japan, taps Germany, and expects
 * DEU to come back through the callback.
 */
package app.places.territory.chooser

import android.widget.EditText
import app.places.countrylist.ui.showTerritoryChooser
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.places.territory.model2.TerritoryChooserParameters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R
import world.skratch.app.services.manager.places.model.places.Territory

@RunWith(RobolectricTestRunner::class)
class TerritoryChooserFragmentTest {
    @Test
    fun aCountryIsFoundByNameAndChosen() = onMainScreen {
        var chosen: Territory? = null
        activity.showTerritoryChooser(TerritoryChooserParameters("Country")) { chosen = it }
        idleFor { fragment<TerritoryChooserFragment>()?.view }.findViewById<EditText>(R.id.etSearch).setText("germ")
        val list = fragment<TerritoryChooserFragment>()!!.binding.recyclerView
        // Also waiting for Japan to drop out shows that the filter has applied, not just that
        // Germany was present in the unfiltered list.
        idleFor { list.row("Germany")?.takeIf { list.row("Japan") == null } }.performClick()
        // Waits until the callback has set chosen.
        idleFor { chosen }
        assertEquals("DEU", chosen!!.id)
    }
}
