/*
 * Builds a memory marker bitmap from the file at the view's mediaPath. It decodes the file as an
 * image, or as a video thumbnail if that fails. The result is shown circularly cropped in the
 * thumbnail ImageView, and then the whole marker view is snapshotted. Both snapshots go through
 * ViewSnapshotter as WEBP at quality 30.
 */
package app.map.marker

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.ui.navigation.ViewSnapshotter
import app.ui.view.dpToPx
import world.skratch.app.R
import java.io.File

class MemoryMarkerBitmapTask(private val owner: MemoryMarkerView) {

    fun getBitmap(): Bitmap {
        val snapshotter = ViewSnapshotter

        val file = File(owner.mediaPath)

        var thumbnail: Bitmap? = null

        // If the file is missing or neither decode succeeds, thumbnail stays null and the
        // ImageView is shown with no bitmap.
        if (file.exists()) {
            val options = BitmapFactory.Options()
            // RGB_565 uses half the memory per pixel of ARGB_8888 but has no alpha.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            thumbnail = BitmapFactory.decodeFile(file.path, options)

            if (thumbnail == null) {
                thumbnail = ThumbnailUtils.createVideoThumbnail(
                    file.path,
                    MediaStore.Video.Thumbnails.MICRO_KIND
                )
            }
        }

        // Show the image
        owner.findViewById<ImageView>(R.id.imgThumbnail).also {
            it.setImageBitmap(thumbnail)

            // Take snapshot
            val bitmap = snapshotter.captureView(
                view = it,
                width = 96,
                height = 96,
                quality = 30,
                format = Bitmap.CompressFormat.WEBP
            )

            // Round the image
            val roundedDrawable = RoundedBitmapDrawableFactory.create(owner.getResources(), bitmap)
            roundedDrawable.isCircular = true
            it.setImageDrawable(roundedDrawable)
        }


        // Marker width follows the title text through MemoryMarkerView, and the height is fixed at
        // 120 dp.
        return snapshotter.captureView(
            view = owner,
            width = MemoryMarkerView.bitmapWidthOf(owner).toInt(),
            height = owner.dpToPx(120f).toInt(),
            quality = 30,
            format = Bitmap.CompressFormat.WEBP
        )
    }
}
