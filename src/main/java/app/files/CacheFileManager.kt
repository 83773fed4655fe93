/*
 * Creates and names files in the app's private files directory and hands out content URIs for them
 * through a FileProvider whose authority is the package name.
 */
package app.files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import world.skratch.app.R
import java.io.File
import java.util.UUID

class CacheFileManager(val context: Context) {
    var cacheDir: File? = null

    fun createCacheFile(timestamp: Long): File {
        // For example, timestamp 1000 gives "1000 " followed by a random UUID, which keeps names
        // distinct when timestamps match. Only the path is built here; the file itself is not
        // created.
        val filename = "${timestamp} ${UUID.randomUUID()}"
        return File(context.filesDir, filename)
    }

    fun getUriForFile(file: File): Uri {
        return FileProvider.getUriForFile(context, context.applicationContext.packageName, file)
    }

    fun getAppDirectory(): File {
        val file = File(context.filesDir.toString() + File.separator + context.getString(R.string.app_name))
        if (!file.exists()) {
            file.mkdir()
        }
        return file
    }

    /**
     * The name is fixed for each user id, so a new avatar for that user reuses the same path.
     */
    fun avatarFile(userId: Long) = File(context.filesDir, "avatar_$userId.jpg")

    fun deleteFile(path: String) = File(path).delete()
}
