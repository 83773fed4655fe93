/*
 * Opens the mark sheet from the main screen's plus button, waits for the places list to fill,
 * searches for france and taps the France row's visit button. The backend must then hold FRA as
 * the only visited territory.
 */
package app.marklocation

import alrebex.view.AlreBexContainerFragment
import alrebex.view.PlacesListFragment
import android.view.View
import android.widget.EditText
import app.di.component.idleUntil
import app.ixralio.ui.MainControllerFragment
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.R

@RunWith(RobolectricTestRunner::class)
class MarkLocationFragmentTest {
    @Test
    fun aCountryFoundInTheMarkSheetIsMarkedVisitedOnTheServer() = onMainScreen {
        fragment<MainControllerFragment>()!!.binding.plusButton.findViewById<View>(R.id.llMark).performClick()
        val sheet = idleFor { fragment<AlreBexContainerFragment>()?.view }
        // The search is typed only after the list has rows, so the query filters data that has
        // already loaded.
        idleUntil { (fragment<PlacesListFragment>()?.binding?.recyclerView?.childCount ?: 0) > 0 }
        sheet.findViewById<EditText>(R.id.etSearch).setText("france")
        // Waits until the filtered list shows a France row before its visit button is tapped.
        val row = idleFor { fragment<PlacesListFragment>()?.binding?.recyclerView?.row("France") }
        row.findViewById<View>(R.id.btnRMRVisit).performClick()
        idleUntil { sent().visited.territories == listOf("FRA") }
    }
}
