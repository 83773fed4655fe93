package app.core.main.presentation.achievements.sharemap.export

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import app.files.CacheFileManager
import java.io.File

/** Writes the visited/total text and the percentage on the map picture, saves the card and hands its Uri to [callback]. */
class ShareBitmapTask(context: Context, text: String, progress: Int, image: Bitmap, callback: (Uri) -> Unit) {
    /**
     * All work runs in the constructor on the calling thread, and callback runs before it returns.
     */
    init {
        // A mutable copy, so the given bitmap is left as it was.
        val card = image.copy(Bitmap.Config.ARGB_8888, true)
        // Text size is a twelfth of the width: 1080 px gives 90 px.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = card.width / 12f }
        // One text size in from the left, baseline two sizes down: x 90, y 180 for a 1080 px card.
        Canvas(card).drawText("$text  $progress%", paint.textSize, paint.textSize * 2, paint)
        // A fixed name, so each share overwrites the previous card.
        val file = File(context.cacheDir, "share_map.png")
        file.outputStream().use { card.compress(Bitmap.CompressFormat.PNG, 100, it) }
        callback(CacheFileManager(context).getUriForFile(file))
    }
}
