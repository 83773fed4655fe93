/*
 * Treats a string as a file path: toFileName takes its last path segment through a file URI, and
 * pathIsPhoto compares that name's lowercased extension with IMAGE_EXTENSIONS.
 */
package app.ui.view

import android.net.Uri
import androidx.core.net.toFile

val IMAGE_EXTENSIONS = listOf("jpg", "png", "jpeg")

fun String.pathIsPhoto(): Boolean {
    return try {
        val fileName = toFileName()
        // For example, "/a/b/Pic.JPG" gives "jpg", a match; a name without a dot yields the whole
        // name, which does not match.
        val extension = fileName?.split(".")?.lastOrNull()?.lowercase()
        extension in IMAGE_EXTENSIONS
    } catch (ex: Exception) {
        false
    }
}

fun String.toFileName(): String? {
    return try {
        val file = Uri.parse("file://$this")
        val fileInfo = file.toFile()
        fileInfo.name
    } catch (ex: Exception) {
        null
    }
}
