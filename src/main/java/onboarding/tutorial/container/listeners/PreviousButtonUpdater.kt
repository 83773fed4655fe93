/*
 * Shows the previous button on every page except the first.
 */
package onboarding.tutorial.container.listeners

import app.ui.view.show
import com.google.android.material.floatingactionbutton.FloatingActionButton
import world.skratch.app.R
import world.skratch.app.scenes.signuponboarding.tutorial.container.view.TutorialControllerView

class PreviousButtonUpdater(
    private val view: TutorialControllerView,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The position argument is ignored and the pager's current item is read instead. With no
        // pager, the button stays visible.
        val visible = !view.run { viewPager != null && viewPager?.currentItem == 0 }
        view.findViewById<FloatingActionButton>(R.id.btnPreviousAT).show(visible, true)
    }
}
