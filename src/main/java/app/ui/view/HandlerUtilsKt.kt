/*
 * Posts a closure to run after a delay, 400 ms by default, on one shared file-level Handler.
 */
package app.ui.view

import android.os.Handler

private val handler: Handler = Handler()

fun runDelayed(delayMillis: Long = 400, closure: () -> Unit) {
    handler.postDelayed(ActionRunnable(closure), delayMillis)
}
