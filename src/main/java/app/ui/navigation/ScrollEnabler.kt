/*
 * Function object that sets the animator's scrollEnabled flag, then runs the wrapped callback.
 */
package app.ui.navigation

class ScrollEnabler(
    private val scrollAnimator: ScrollAnimator,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scrollAnimator.scrollEnabled = true
        callback()
    }
}
