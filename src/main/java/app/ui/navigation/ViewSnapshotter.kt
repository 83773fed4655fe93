/*
 * Renders a view into a mutable ARGB bitmap. With positive sizes it measures the view exactly to
 * them; otherwise it keeps the view's last measurement. It then lays the view out at that size,
 * round-trips a blank bitmap through compression at the given format and quality, and draws the
 * background and then the view onto the decoded copy.
 */
package app.ui.navigation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

object ViewSnapshotter {

    fun captureView(
            view: View,
            dwidth: Int,
            dhight: Int,
            quality: Int,
            compressFormat: Bitmap.CompressFormat
    ): Bitmap {
        if (dwidth > 0 && dhight > 0) {
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(dwidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dhight, View.MeasureSpec.EXACTLY)
            )
        }
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        // A zero measured width or height makes createBitmap throw, for example with an unmeasured
        // view and a dwidth of 0.
        val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight,
                Bitmap.Config.ARGB_8888)
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(compressFormat, quality, outputStream)
        val inputStream = ByteArrayInputStream(outputStream.toByteArray())
        // Decoding returns an immutable bitmap, so copy with isMutable true is needed before a
        // Canvas can draw on it.
        val cp = BitmapFactory.decodeStream(inputStream)
                .copy(Bitmap.Config.ARGB_8888, true)
        val c = Canvas(cp)
        val b = view.background
        if (b != null) {
            b.draw(c)
        }
        view.draw(c)
        return cp
    }
}
