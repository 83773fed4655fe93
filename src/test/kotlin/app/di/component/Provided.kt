package app.di.component

import android.os.Looper
import java.time.Duration
import javax.inject.Provider
import org.robolectric.Shadows.shadowOf

/** A member of the app's graph as the component provides it to the app (the component keeps them private). */
@Suppress("UNCHECKED_CAST")
fun <T> AppComponent.provided(name: String): T =
    AppComponent::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this).let { (it as Provider<*>).get() as T }

/** Runs the main looper until [done] holds (the app's work also runs on IO threads). */
fun idleUntil(done: () -> Boolean) {
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("timed out")
}
