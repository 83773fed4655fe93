/*
 * Function object that clears the animator's scrollEnabled flag, then runs the wrapped callback.
 */
package app.ui.navigation

class ScrollDisabler(
    private val scrollAnimator: ScrollAnimator,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        scrollAnimator.scrollEnabled = false
        callback()
    }
}
