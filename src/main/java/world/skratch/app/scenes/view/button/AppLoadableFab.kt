/*
 * Floating action button with three looks: normal, highlighted and loading. The background and
 * image tints from XML are captured when the fields initialise. refreshTints recomputes both tints
 * from the two flags whenever either flag changes, and falls back to the captured tints when
 * neither is set. Loading takes priority over highlight, so a highlighted button that starts
 * loading turns white and returns to the primary highlight colour when loading ends.
 */
package world.skratch.app.scenes.view.button

import app.ui.view.getColorCompat
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import world.skratch.app.R

class AppLoadableFab(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs, 0) {

    /**
     * These are read after the superclass constructor has applied the XML attributes, so they hold
     * the button's own tints.
     */
    private var normalTint = backgroundTintList
    private var normalImageTint = imageTintList
    private var highlighted: Boolean = false
    private var loading: Boolean = false

    private fun setHighlighted(highlighted: Boolean) {
        this.highlighted = highlighted
        refreshTints()
    }

    private fun setLoading(loading: Boolean) {
        this.loading = loading
        refreshTints()
    }

    fun clearHighlight() {
        setHighlighted(false)
    }

    fun highlight() {
        setHighlighted(true)
    }

    fun setLoadingState(loading: Boolean) {
        // Clicks are blocked for the whole loading period and allowed again when it ends.
        isClickable = !loading
        setLoading(loading)
    }

    fun refreshTints() {
        val tint = when {
            loading -> getLoadingTint()
            highlighted -> getHighlightedTint()
            else -> normalTint
        }

        val imageTint = when {
            loading -> getLoadingTint()
            highlighted -> getHighlightedImageTint()
            else -> normalImageTint
        }

        backgroundTintList = tint
        supportImageTintList = imageTint
    }

    private fun getHighlightedTint(): ColorStateList {
        val color = context.getColorCompat(R.color.newPrimary)
        return ColorStateList.valueOf(color)
    }

    private fun getHighlightedImageTint(): ColorStateList {
        val color = context.getColorCompat(R.color.white)
        return ColorStateList.valueOf(color)
    }

    private fun getLoadingTint(): ColorStateList {
        val color = context.getColorCompat(R.color.white)
        return ColorStateList.valueOf(color)
    }
}
