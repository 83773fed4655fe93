/*
 * Sets the optional-update remote config value through a system property and opens the main
 * screen. It then taps the upgrade button on UpgradeOptionalFragment and checks the store intent
 * and that the sheet closes.
 */
package app.upgrade

import android.content.Intent
import android.widget.TextView
import app.di.component.idleUntil
import app.places.idleFor
import app.places.onMainScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import world.skratch.app.R

/** Remote config offers a version above the app's (1.0): the main screen offers the optional upgrade. */
@RunWith(RobolectricTestRunner::class)
class UpgradeOptionalFragmentTest {
    @Test
    fun theOptionalUpgradeSheetOpensTheStorePage() {
        System.setProperty("remoteconfig.android_optional_updates", "2.0")
        // The property is cleared in finally, so a failing test does not leave it set for later
        // tests in the same JVM.
        try {
            onMainScreen {
                idleFor { fragment<UpgradeOptionalFragment>()?.view?.findViewById<TextView>(R.id.btnUpgradeUO) }.performClick()
                // The intent the activity started must be ACTION_VIEW with a market URI built from
                // the package name.
                val store = shadowOf(activity).nextStartedActivity
                assertEquals(Intent.ACTION_VIEW, store.action)
                assertEquals("market://details?id=${activity.packageName}", store.dataString)
                idleUntil { fragment<UpgradeOptionalFragment>() == null }
            }
        } finally {
            System.clearProperty("remoteconfig.android_optional_updates")
        }
    }
}
