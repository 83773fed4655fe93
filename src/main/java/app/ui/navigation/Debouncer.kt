/*
 * Runs only the last of rapidly repeated callbacks: each call cancels the pending job and restarts
 * the wait.
 */
package app.ui.navigation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer(private val coroutineScope: CoroutineScope) {
    private var debounceJob: Job? = null

    fun debounce(
        delayMillis: Long = 400L,       // default = 400ms
        scope: CoroutineScope = this.coroutineScope,
        callback: suspend () -> Unit
    ) {
        // Cancelling the earlier job drops its callback if its delay has not elapsed yet.
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(delayMillis)
            callback()
        }
    }
}
