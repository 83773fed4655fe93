/*
 * Lets a Glide bitmap load report a color: on success the bitmap goes to an asynchronous Palette
 * build, and PaletteCallback later calls onLoaded with the result, while a failed load reports
 * nothing.
 */
package app.ui.view

import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// Receive the load success callback and report the bitmap's dominant color
class GlideRequestListener(val onLoaded: (color: Int) -> Unit) : RequestListener<Bitmap> {
    override fun onResourceReady(r: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        r?.let {
            val builder = Palette.Builder(it)
            val callback = PaletteCallback(this)
            builder.generate(callback)
        }
        // Returning false in both callbacks leaves Glide to continue its normal handling, such as
        // setting the bitmap on the target.
        return false
    }
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        return false
    }
}
