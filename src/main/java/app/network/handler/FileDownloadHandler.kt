package app.network.handler

import java.io.File
import java.io.FileOutputStream

class FileDownloadHandler(val networkHandler: NetworkHandler) {

    suspend fun downloadFile(url: String, outputFile: File): String {
        val response = networkHandler.runWithTokenRefreshing {
            networkHandler.api.downloadFile(url)
        }

        // The body stream is closed by `use` even when a read or write fails, and the output file
        // is created or truncated before copying.
        response.f().B0().use { input ->
            FileOutputStream(outputFile).use { output ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                // read returns -1 only at end of stream, so a zero-byte read keeps looping instead
                // of ending the copy.
                while (input.read(buffer).also { bytesRead = it } >= 0) {
                    output.write(buffer, 0, bytesRead)
                }
                output.flush()
            }
        }

        return outputFile.absolutePath
    }

}
