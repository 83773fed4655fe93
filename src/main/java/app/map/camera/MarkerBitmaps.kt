/*
 * Extension functions that render a city or memory marker view into a bitmap by passing the view
 * to its bitmap task.
 */
package app.map.camera

import android.graphics.Bitmap
import app.map.marker.CityMarkerBitmapTask
import app.map.marker.CityMarkerView
import app.map.marker.MemoryMarkerBitmapTask
import app.map.marker.MemoryMarkerView

fun CityMarkerView.toBitmap() = CityMarkerBitmapTask(this).getBitmap()

/**
 * Unlike the city variant, this one declares a nullable Bitmap result.
 */
fun MemoryMarkerView.toBitmap(): Bitmap? = MemoryMarkerBitmapTask(this).getBitmap()
