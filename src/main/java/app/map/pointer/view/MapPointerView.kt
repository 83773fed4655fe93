/*
 * Inflates the map pointer layout and renders it off-screen into a square bitmap.
 */
package app.map.pointer.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import app.ui.base.BaseLayoutView
import app.ui.view.dpToPx
import world.skratch.app.R

/** The selected map pointer's pin, drawn to a bitmap for the map's marker layer. */
class MapPointerView(context: Context) : BaseLayoutView(context) {

    override fun getLayoutRes() = R.layout.view_map_pointer

    fun toBitmap(): Bitmap {
        // The side is 40 dp in pixels; at density 2.0 that is 80, and toInt drops any fraction.
        val size = dpToPx(40f).toInt()
        // The view is never attached to a window, so it is measured and laid out by hand at
        // exactly that size before it draws.
        measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY))
        layout(0, 0, size, size)
        // ARGB_8888 keeps the transparency around the pin.
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
    }
}
