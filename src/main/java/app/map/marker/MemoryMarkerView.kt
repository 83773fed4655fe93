/*
 * Inflates the memory marker layout, shows the territory name as its title, and keeps the media
 * path for MemoryMarkerBitmapTask.
 */
package app.map.marker

import android.content.Context
import android.graphics.Rect
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import world.skratch.app.R
import kotlin.math.max

class MemoryMarkerView(
    context: Context,
    territoryName: String,
    val mediaPath: String

): BaseLayoutView(context, null, 0) {

    override fun getLayoutRes() = R.layout.view_map_memory_marker


    init {
        findViewById<TextView>(R.id.tvTitle).apply {
            text = territoryName
        }
    }

    /**
     * Width is the title's measured text bounds plus 36 dp, with a floor of 220 px.
     */
    private fun getBitmapWidth(): Float {
        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val text = tvTitle.text.toString()
        val bounds = Rect()
        tvTitle.paint.getTextBounds(text, 0, text.length, bounds)
        var textWidth = bounds.width().toFloat()
        textWidth += dpToPx(36f)

        return max(220f, textWidth)
    }

    companion object {
        fun bitmapWidthOf(view: MemoryMarkerView) = view.getBitmapWidth()
    }
}
