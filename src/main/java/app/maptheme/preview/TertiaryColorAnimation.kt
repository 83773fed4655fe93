/*
 * Repeats the secondary step for a second view using the tertiary color and the parent's colors
 * and preview view, then passes null, so the chain ends here.
 */
package app.maptheme.preview

import android.view.View
import app.animation.animateScaleAndBack
import world.skratch.app.R

class TertiaryColorAnimation(
    val parent: SecondaryColorAnimation,
) :
    Function0<Unit> {

    override fun invoke() {
        with(parent) {
            val view = previewView.findViewById<View>(R.id.viewMPWIL)
            colors.getTertiaryParsedColor().let { color -> with(previewView) { view.setTint(color) } }
            view.animateScaleAndBack(1.1f, 75L, null)
        }
    }
}
