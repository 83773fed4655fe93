/*
 * Runs the action once, at the first global layout where the view measures nonzero in both
 * dimensions, then stops listening.
 */
package app.ui.view

import android.view.View
import android.view.ViewTreeObserver

class AfterMeasuredListener(
        @JvmField val view: View,
        @JvmField val action: () -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            action()
        }
    }
}
