/*
 * Downloads the body at a URL into the given file using the token-refreshing request path, and
 * returns that file's absolute path.
 */
package app.network.handler

import java.io.File
import java.io.FileOutputStream

class FileDownloadHandler(val networkHandler: NetworkHandler) {

    suspend fun downloadFile(url: String, outputFile: File): String {
        val response = networkHandler.runWithTokenRefreshing {
            networkHandler.api.getFileByUrl(url)
        }

        // Both streams are closed by use, even if copying fails.
        response.byteStream().use { input ->
            FileOutputStream(outputFile).use { output -> input.copyTo(output) }
        }

        return outputFile.absolutePath
    }

}
