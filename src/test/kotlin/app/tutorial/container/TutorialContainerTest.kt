/*
 * Steps a real MainActivity through the five tutorial pages with the next and previous buttons.
 * Each page's tooltip text is checked together with what the page shows. Page two shows the
 * territory info panel, page four a video from the app's own resources and page five achievements,
 * and the scan map follows. RealViewAnimator replaces Robolectric's ViewAnimator shadow, so the
 * TextSwitcher's current view holds the last text set. One BackendServer serves the whole class.
 */
package app.tutorial.container

import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.VideoView
import android.widget.ViewAnimator
import achievements.ui.fragment.AchievementsFragment
import app.di.component.all
import app.di.component.idleUntil
import app.network.api.API_URL_PROPERTY
import backend.BackendServer
import onboarding.scanmap.ScanMapFragment
import org.junit.AfterClass
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowViewGroup
import territory.infopanel.TerritoryInfoPanelFragment
import world.skratch.app.R
import world.skratch.app.scenes.main.container.ui.MainActivity

/** Robolectric's own ViewAnimator shadow keeps the shown child apart from the switcher's own index, so
 *  TextSwitcher.setText writes the hidden view; the real class runs instead. */
@Implements(ViewAnimator::class)
class RealViewAnimator : ShadowViewGroup()

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealViewAnimator::class])
class TutorialContainerTest {
    companion object {
        private val server = BackendServer()

        @BeforeClass @JvmStatic fun startBackend() {
            keystore.AndroidKeyStoreStandIn.install()
            System.setProperty(API_URL_PROPERTY, server.start())
        }

        @AfterClass @JvmStatic fun stopBackend() = server.stop()
    }

    @Test
    fun theButtonsStepThroughTheTutorialToTheScanMap() {
        // Page 5 scrolls its grid for as long as it shows: frames run only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            // Reads the text of the switcher's current child. It is null until the switcher and
            // its text exist, so the waits match a page's string only once that page shows it.
            val message = { (activity.findViewById<TextSwitcher>(R.id.textSwitcherTooltipMessage)?.currentView as? TextView)?.text?.toString() }
            val click = { id: Int -> activity.findViewById<android.view.View>(id).performClick() }
            idleUntil { message() == activity.getString(R.string.onboarding_tutorial_message1) }
            click(R.id.btnNextAT)
            // The panel must be present and visible on page two. Going back to page one must hide
            // it again.
            val panelShows = { activity.supportFragmentManager.all().any { it is TerritoryInfoPanelFragment && it.isVisible } }
            idleUntil { message() == activity.getString(R.string.onboarding_tutorial_message2) && panelShows() }
            click(R.id.btnPreviousAT)
            idleUntil { message() == activity.getString(R.string.onboarding_tutorial_message1) && !panelShows() }
            // next clicks forward and waits for the page's text and its own condition together, so
            // a page whose text changes before its content appears does not pass early.
            val next = { res: Int, shows: () -> Boolean -> click(R.id.btnNextAT); idleUntil { message() == activity.getString(res) && shows() } }
            next(R.string.onboarding_tutorial_message2, panelShows)
            next(R.string.onboarding_tutorial_message3) { true }
            val videoPath = { activity.findViewById<VideoView>(R.id.videoView)?.let { shadowOf(it).videoPath } }
            next(R.string.onboarding_tutorial_message4) { videoPath() != null }
            // The part of the video path after the package name is looked up as a resource of the
            // app. getIdentifier returns 0 when no such resource exists.
            assertNotEquals(0, activity.resources.getIdentifier(videoPath()!!.substringAfter("${activity.packageName}/"), null, activity.packageName))
            next(R.string.onboarding_tutorial_message5) { activity.supportFragmentManager.all().any { it is AchievementsFragment && it.isVisible } }
            click(R.id.btnNextAT)
            // From page five, next leaves the tutorial. Here the top-level fragment list is
            // checked for ScanMapFragment.
            idleUntil { activity.supportFragmentManager.fragments.any { it is ScanMapFragment } }
        }
    }
}
