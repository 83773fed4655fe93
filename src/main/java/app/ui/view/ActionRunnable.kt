/*
 * Wraps a Kotlin lambda as a Runnable, which runDelayed posts.
 */
package app.ui.view

class ActionRunnable(private val action: () -> Unit): Runnable {
    override fun run() = action()
}
