package app.ui.view

import android.view.View

/**
 * Adds padding, unlike setupView, which adds a margin.
 */
object ViewUtils {
    /** Keeps a full-screen page's content below the status bar. */
    fun setupRootView(view: View) = view.addStatusBarPadding()
}
