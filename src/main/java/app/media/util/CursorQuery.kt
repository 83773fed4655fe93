/*
 * Runs a content resolver query and passes each cursor row to a suspending callback, closing the
 * cursor afterwards.
 */
package app.media.util

import android.database.Cursor
import android.net.Uri

class CursorQuery(
    private val mediaFinder: MediaFinder,
    private val uri: Uri,
    private val projection: Array<String>,
    private val block: suspend (cursor: Cursor?) -> Unit
) {

    suspend operator fun invoke() {
        val cursor = mediaFinder.context.contentResolver
            .query(uri, projection, null, null, null)
        try {
            cursor?.moveToFirst()
            // The do-while calls block once even for a null or empty cursor, so block must cope
            // with both.
            do {
                block(cursor)
            } while (cursor?.moveToNext() == true)
        } catch (exception: Exception) {
            // A failed query or row read ends the iteration silently
        } finally {
            cursor?.close()
        }
    }
}
