/*
 * Calls onTick with 0 up to count-1, each call after a millisInterval delay; a count of zero or
 * less runs nothing.
 */
package app.ui.navigation

import kotlinx.coroutines.delay

class CountTimer {

    suspend fun countTo(
        count: Int,
        millisInterval: Long,
        onTick: suspend (Int) -> Unit
    ) {
        for (tick in 0 until count) {
            delay(millisInterval)
            onTick(tick)
        }
    }
}
