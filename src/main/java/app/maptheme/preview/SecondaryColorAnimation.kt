/*
 * Tints one view of the map theme preview with the secondary color and pulses it to 1.1 scale and
 * back with a duration of 75. It passes a TertiaryColorAnimation built on this object to
 * animateScaleAndBack, and that step reads the colors and preview view held here.
 */
package app.maptheme.preview

import android.view.View
import app.animation.animateScaleAndBack
import world.skratch.app.R
import world.skratch.app.scenes.map.maptheme.theme.view.MapThemePreviewView
import world.skratch.app.services.manager.maptheme.model.MapColors

/**
 * Animates the secondary color change and chains the tertiary color animation.
 */
class SecondaryColorAnimation(val colors: MapColors, val previewView: MapThemePreviewView) :
    Function0<Unit> {
    override fun invoke() {
        val view = previewView
            .findViewById<View>(R.id.viewMPWantVisit)

        // setTint is called inside the preview view's scope, which is why with(previewView) wraps
        // it.
        colors.getSecondaryParsedColor().let { color -> with(previewView) { view.setTint(color) } }
        view.animateScaleAndBack(1.1f, 75L, TertiaryColorAnimation(this))
    }
}
