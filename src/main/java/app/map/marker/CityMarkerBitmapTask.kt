/*
 * Renders a CityMarkerView into a mutable bitmap by sizing it from its title text, measuring and
 * laying it out at that size, and drawing its background and content onto an ARGB_8888 bitmap.
 */
package app.map.marker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import app.ui.view.dpToPx
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class CityMarkerBitmapTask(private val view: CityMarkerView) {

    fun getBitmap(): Bitmap {
        val size = CityMarkerView.bitmapSizeOf(view)
        var width = size.first
        // Height is the text-block height from CityMarkerView plus 56 dp.
        var height = size.second.plus(view.dpToPx(56f).toInt())

        val quality = 0
        val format = Bitmap.CompressFormat.WEBP

        if (width > 0 && height > 0) { // Don't use 0 for measurement
            // If either side is zero, measuring is skipped and the view keeps its earlier measured
            // size, which the layout and the bitmap then use.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        }

        // Assign measured width and height as the final width and height
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)

        val stream = ByteArrayOutputStream()
        bitmap.compress(format, quality, stream)

        val inputStream = ByteArrayInputStream(stream.toByteArray())

        // Make bitmap mutable
        val bmp = BitmapFactory.decodeStream(inputStream).copy(Bitmap.Config.ARGB_8888, true)

        // Canvas needs the mutable copy; the background is drawn first so the view paints over it.
        val canvas = Canvas(bmp)
        view.background?.draw(canvas)
        view.draw(canvas)
        return bmp
    }
}
