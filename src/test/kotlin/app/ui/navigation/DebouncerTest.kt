/*
 * Checks Debouncer on the main dispatcher with Robolectric's looper clock. A second call 200 ms
 * into a 400 ms delay replaces the first call, and the second runs exactly 400 ms after it was
 * made.
 */
package app.ui.navigation

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DebouncerTest {
    @Test
    fun onlyTheLastCallWithinTheDelayRuns() {
        val calls = mutableListOf<String>()
        val debouncer = Debouncer(CoroutineScope(Dispatchers.Main))
        debouncer.debounce(400L) { calls += "first" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        debouncer.debounce(400L) { calls += "second" }
        // 200 + 399 ms is 399 ms after the second call, one short of its delay, so nothing has
        // run. The first block, due at 400 ms, was dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(399))
        assertEquals(emptyList<String>(), calls)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(listOf("second"), calls)
    }
}
