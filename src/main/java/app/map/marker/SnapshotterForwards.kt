/*
 * Declares a captureView extension on ViewSnapshotter that takes a view, its size, a quality and a
 * bitmap compression format.
 */
package app.map.marker

import android.graphics.Bitmap
import android.view.View
import app.ui.navigation.ViewSnapshotter

fun ViewSnapshotter.captureView(view: View, width: Int, height: Int, quality: Int, format: Bitmap.CompressFormat) =
    captureView(view, width, height, quality, format)
