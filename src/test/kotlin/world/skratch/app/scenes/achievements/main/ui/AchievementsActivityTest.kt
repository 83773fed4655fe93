/*
 * Marks FRA and DEU through the injected MarkPlacesManager and waits for sent() to hold two
 * visited territories. It then taps the achievements icon on MainControllerFragment and launches
 * the recorded AchievementsActivity intent itself. Both the grid and TerritoriesFragment are read
 * from fragmentContainer, so the test tells the screens apart by the fragment found there.
 */
package world.skratch.app.scenes.achievements.main.ui

import android.widget.TextView
import app.achievements.territories.fragment.TerritoriesFragment
import app.di.component.idleUntil
import app.di.component.provided
import app.ixralio.ui.MainControllerFragment
import app.places.idleFor
import app.places.manager.MarkPlacesManager
import app.places.onMainScreen
import app.places.row
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.skratch.app.R
import world.skratch.app.SkratchApp
import world.skratch.app.services.manager.places.model.places.PlaceType
import achievements.ui.fragment.AchievementsFragment as GridFragment

/** With France and Germany marked, the main screen's achievements show Europe's share, Europe's page lists both, Back shows the grid. */
@RunWith(RobolectricTestRunner::class)
class AchievementsActivityTest {
    @Test
    fun theGridOpensEuropesPageAndBackReturnsToTheGrid() = onMainScreen {
        val places = (activity.application as SkratchApp).appComponent.provided<MarkPlacesManager>("markPlacesManager")
        runBlocking { listOf("FRA", "DEU").forEach { places.onVisitedClicked(PlaceType.TERRITORY, it) } }
        // Only the count is checked, so any two visited territories end the wait.
        idleUntil { sent().visited.territories.size == 2 }
        fragment<MainControllerFragment>()!!.binding.achievements.findViewById<android.view.View>(R.id.iconLayout).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AchievementsActivity::class.java.name, started.component!!.className)

        Robolectric.buildActivity(AchievementsActivity::class.java, started).setup().use { controller ->
            val screens = controller.get().supportFragmentManager
            val grid = screens.findFragmentById(R.id.fragmentContainer) as GridFragment
            // A lambda, so each check finds the row again; it gives null until the Europe row and
            // its tvPercent exist.
            val percent = { grid.binding.recyclerView.row("Europe")?.findViewById<TextView>(R.id.tvPercent)?.text?.toString() }
            idleUntil { percent() == "100" }
            grid.binding.recyclerView.row("Europe")!!.performClick()
            val europe = idleFor { screens.findFragmentById(R.id.fragmentContainer) as? TerritoriesFragment }
            // europe.view is checked first so the binding is read only once the fragment has a
            // view; the wait ends when the France and Germany rows both exist.
            idleFor { europe.view?.let { europe.binding.recyclerView.row("France") }?.takeIf { europe.binding.recyclerView.row("Germany") != null } }

            controller.get().onBackPressed()
            // The same grid instance must be visible again, with the Europe page no longer added.
            idleUntil { grid.isVisible && !europe.isAdded && percent() == "100" }
        }
    }
}
