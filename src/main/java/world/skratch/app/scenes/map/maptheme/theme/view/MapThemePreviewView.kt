/*
 * Previews a map theme with three tinted swatches. initViews gives them the default visited,
 * want-visit and WIL colors. Assigning colors retints the visited swatch with the theme's primary
 * color and plays a scale-and-back animation that carries a SecondaryColorAnimation.
 */
package world.skratch.app.scenes.map.maptheme.theme.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import app.animation.animateScaleAndBack
import app.maptheme.preview.SecondaryColorAnimation
import app.ui.base.BaseLayoutView
import app.ui.view.getColorCompat
import kotlin.properties.Delegates
import world.skratch.app.R
import world.skratch.app.services.manager.maptheme.model.MapColors

class MapThemePreviewView(
    context: Context,
    attrs: AttributeSet?
) : BaseLayoutView(context, attrs, 0) {

    override fun getLayoutRes(): Int =
        R.layout.view_maptheme_preview

    override fun initViews() {
        findViewById<View>(R.id.viewMPVisited).setTint(context.getColorCompat(R.color.colorVisited))
        findViewById<View>(R.id.viewMPWantVisit).setTint(context.getColorCompat(R.color.colorWantVisit))
        findViewById<View>(R.id.viewMPWIL).setTint(context.getColorCompat(R.color.colorWIL))
    }

    /**
     * A null assignment leaves the swatches as they are. Each non-null one retints the visited
     * swatch and calls animateScaleAndBack with 1.1f and 75, passing along the
     * SecondaryColorAnimation.
     */
    var colors: MapColors? by Delegates.observable(null) { _, _, colors ->
        colors?.let { themeColors ->
            val viewVisited = findViewById<View>(R.id.viewMPVisited)
            val secondaryColorAnimation = SecondaryColorAnimation(themeColors, this)
            viewVisited.setTint(themeColors.primaryParsedColor)
            viewVisited.animateScaleAndBack(1.1f, 75, secondaryColorAnimation)
        }
    }

    /**
     * As a member extension, this can only be called inside this view; it replaces the view's
     * background tint list with a single color.
     */
    fun View.setTint(@ColorInt color: Int){
        backgroundTintList = ColorStateList.valueOf(color)
    }
}
