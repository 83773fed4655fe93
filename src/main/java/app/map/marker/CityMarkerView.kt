/*
 * Inflates a city marker layout and styles it from the constructor arguments. The title shows the
 * city name, white-on-navy when highlighted and navy-on-white otherwise. The icon is tinted when a
 * tint is given, or uses a fallback drawable when it is not. Highlighting also enlarges the icon
 * wrapper and its padding. The companion exposes the text-based size estimate that
 * CityMarkerBitmapTask reads before measuring the view.
 */
package app.map.marker

import app.ui.view.getColorCompat
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import app.ui.view.setHeight
import app.ui.view.setAppWidth
import world.skratch.app.R
import kotlin.math.ceil
import kotlin.math.max

class CityMarkerView(
    context: Context,
    val cityName: String,
    val iconTint: Int?,
    val highlighted: Boolean
): BaseLayoutView(context, null, 0) {

    override fun getLayoutRes() = R.layout.view_map_city_marker

    init {
        findViewById<TextView>(R.id.tvMCMTitle).apply {
            text = cityName

            (if (highlighted) context.getColorCompat(R.color.navy) else context.getColorCompat(R.color.white)).also { color->
                backgroundTintList = ColorStateList.valueOf(color)
            }

            (if (highlighted) context.getColorCompat(R.color.white) else context.getColorCompat(R.color.navy)).also { color ->
                setTextColor(ColorStateList.valueOf(color))
            }
        }

        if (iconTint != null) {
            findViewById<ImageView>(R.id.imgMCMIcon).apply {
                setImageResource(R.drawable.ic_location)
                imageTintList = ColorStateList.valueOf(iconTint)
            }
        } else {
            findViewById<ImageView>(R.id.imgMCMIcon).setImageResource(R.drawable.ic_location_transblack)
        }

        findViewById<FrameLayout>(R.id.mcmIconWrapper).also { wrapper ->
            val wrapperSize = if (highlighted) dpToPx(56f) else dpToPx(48f)
            wrapper.setAppWidth(wrapperSize.toInt())
            wrapper.setHeight(wrapperSize.toInt())

            val padding = dpToPx(if (highlighted) 9.3f else 8f)
            findViewById<ImageView>(R.id.imgMCMIcon).setPadding(
                padding.toInt(), padding.toInt(), padding.toInt(), padding.toInt())
        }

    }

    /**
     * Estimates the marker size in pixels from the title text. Width is the text bounds plus 8 dp,
     * raised to at least 220 px. Height assumes one line per 10 characters plus 8 dp. Both values
     * are scaled by 1.2 when highlighted. For example, a 25-character name with a 20 px line
     * height gives 3 lines, which is 60 px plus 8 dp.
     */
    private fun getBitmapSize(): Pair<Int, Int> {
        val tvTitle = findViewById<TextView>(R.id.tvMCMTitle)
        val text = tvTitle.text.toString()
        val bounds = Rect()
        tvTitle.paint.getTextBounds(text, 0, text.length, bounds)
        var textWidth = bounds.width().toFloat()
        textWidth += dpToPx(8f)

        val textHeight = bounds.height()
        // One text line per 10 characters
        val totalHeight = (ceil(text.length / 10.0).toInt() * textHeight) + dpToPx(8f)
        return Pair(
            (max(220f, textWidth)  * getScale()).toInt(),
            (totalHeight * getScale()).toInt()
        )
    }

    private fun getScale() = if (highlighted) 1.2f else 1f

    companion object {
        fun bitmapSizeOf(view: CityMarkerView) = view.getBitmapSize()
    }
}
