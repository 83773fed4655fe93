/*
 * Draws a drawable as an inline image span, centred vertically on the text's ascent-to-descent
 * band. getSize also reshapes the line's font metrics around that same centre, so a line grows to
 * fit an image taller than the text.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class DrawableSpan(
        drawable: Drawable
) : ImageSpan(drawable) {

    override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int,
            paint: Paint
    ) {
        val bitmap = drawable
        canvas.save()
        val fontMetricsInt = paint.fontMetricsInt
        // The offset from baseline y is descent minus half the font height, which lands on the
        // text centre, then minus half the drawable height. For example, with ascent -20, descent
        // 5 and a drawable 30 tall: y + 5 - 12 - 15 = y - 22.
        val transY = (y
                + fontMetricsInt.descent
                - (fontMetricsInt.descent - fontMetricsInt.ascent) / 2
                - (bitmap.bounds.bottom - bitmap.bounds.top) / 2).toFloat()
        canvas.translate(x, transY)
        bitmap.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int, end: Int,
            fmi: Paint.FontMetricsInt?
    ): Int {
        val drawable = drawable
        val rect = drawable.bounds
        if (fmi != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY = fmPaint.ascent + fontHeight / 2
            // Only when fmi is given, ascent/top and descent/bottom are placed half the drawable
            // height either side of centreY, so a tall image enlarges the line. The returned width
            // is the bounds' right edge, which equals the drawable width only when the bounds
            // start at 0.
            fmi.ascent = centerY - drHeight / 2
            fmi.top = fmi.ascent
            fmi.bottom = centerY + drHeight / 2
            fmi.descent = fmi.bottom
        }
        return rect.right
    }
}
