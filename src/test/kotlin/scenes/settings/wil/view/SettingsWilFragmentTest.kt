/*
 * Sets FRA to VISITED directly through MainControllerFragment's markPlacesManager, goes from the
 * avatar into settings, fires the id_where_you_lived action, taps the France row in
 * SettingsWilFragment and waits until sent().wil.territories is exactly FRA.
 */
package scenes.settings.wil.view

import app.di.component.idleUntil
import app.ixralio.ui.MainControllerFragment
import app.places.idleFor
import app.places.onMainScreen
import app.places.row
import app.settings.main.SettingsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import world.skratch.app.services.manager.places.model.markable.VisitedState
import world.skratch.app.services.manager.places.model.places.PlaceType

/** A visited country tapped in settings' "where I've lived" list becomes lived-in on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsWilFragmentTest {
    @Test
    fun aVisitedCountryTappedInWhereIveLivedIsLivedInOnTheServer() = onMainScreen {
        val main = fragment<MainControllerFragment>()!!
        // runBlocking completes the state change before any click, so France is already visited
        // when the list is built.
        runBlocking { main.viewModel.markPlacesManager.setVisitedState(PlaceType.TERRITORY, "FRA", VisitedState.VISITED) }
        main.binding.avatar.performClick()
        // handleSettingsAction is called with the action id instead of a tap on a settings row,
        // and takeIf waits for a fragment whose view exists.
        SettingsFragment.handleSettingsAction(idleFor { fragment<SettingsFragment>()?.takeIf { it.view != null } }, "id_where_you_lived")
        idleFor { fragment<SettingsWilFragment>()?.takeIf { it.view != null }?.binding?.recyclerView?.row("France") }.performClick()
        idleUntil { sent().wil.territories == listOf("FRA") }
    }
}
