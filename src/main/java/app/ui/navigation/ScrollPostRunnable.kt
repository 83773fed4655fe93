/*
 * Toggles a ScrollAnimator's scroll view between the top and a saved position, posted as a
 * Runnable. Each run flips scrollEnabled: when it was enabled the view animates to 0, and when it
 * was disabled it animates back to the saved offset. When an animation ends, ScrollAction posts a
 * fresh runnable if the host still has a pending scroll, so the toggling repeats while
 * hasPendingScroll stays true.
 */
package app.ui.navigation

class ScrollPostRunnable(
        private val host: ScrollAnimator
) : Runnable {

    override fun run() {
        if (host.savedScrollY == null) {
            // The offset is computed once, lazily, as the last child's bottom minus the view
            // height, which is the maximum scroll; for example, 1800 - 600 = 1200. This needs the
            // scroll view to have at least one child.
            val view = host.scrollView.getChildAt(host.scrollView.childCount - 1)
            host.savedScrollY = view.bottom - host.scrollView.height
        }
        if (host.scrollEnabled) {
            host.scrollEnabled = false
            host.animateScrollTo(
                    targetY = 0,
                    endAction = ScrollAction.disableScroll(this)
            )
        }
        else {
            host.scrollEnabled = true
            // The first branch sets savedScrollY on this run or an earlier one, so it is non-null
            // here.
            val savedScroll = host.savedScrollY!!
            host.animateScrollTo(
                    targetY = savedScroll,
                    endAction = ScrollAction.enableScroll(this)
            )
        }
    }

    class ScrollAction(
            val kind: Int,
            val runnable: ScrollPostRunnable
    ) : () -> Unit {

        companion object {

            private const val KIND_DISABLE = 0
            private const val KIND_ENABLE = 1

            fun disableScroll(
                    runnable: ScrollPostRunnable
            ) = ScrollAction(KIND_DISABLE, runnable)

            fun enableScroll(
                    runnable: ScrollPostRunnable
            ) = ScrollAction(KIND_ENABLE, runnable)
        }

        override fun invoke() {
            // Both kinds behave identically; kind only records which animation ended.
            when (kind) {
                KIND_DISABLE -> {
                    val r = runnable.host
                    if (r.hasPendingScroll) {
                        r.scrollView.post(ScrollPostRunnable(r))
                    }
                }
                KIND_ENABLE -> {
                    val r = runnable.host
                    if (r.hasPendingScroll) {
                        r.scrollView.post(ScrollPostRunnable(r))
                    }
                }
            }
        }
    }
}
