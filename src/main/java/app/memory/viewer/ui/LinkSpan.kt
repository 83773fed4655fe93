/*
 * Styles a clickable span in the empty view with the configured color, no underline and the bold
 * Circular typeface taken from tvRoot. It forwards clicks to the configured listener.
 */
package app.memory.viewer.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.ui.view.CircularFont
import app.ui.view.getTypeFace
import world.skratch.app.R
import world.skratch.app.scenes.memory.memoryviewer.view.ViewMemoriesEmptyView

internal class LinkSpan(
    private val view: ViewMemoriesEmptyView,
    private val config: ColorSpan
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Requires a non-null clickListener; a null one throws here.
        config.clickListener!!.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = config.color
        // The typeface comes from tvRoot, looked up each time the draw state updates.
        val tvRoot = view.findViewById<TextView>(R.id.tvRoot)
        ds.typeface = tvRoot.getTypeFace(CircularFont.CIRCULAR_BOLD)
    }
}
