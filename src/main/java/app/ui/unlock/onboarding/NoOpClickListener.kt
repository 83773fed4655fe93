/*
 * Click listener that does nothing, so a view with it consumes taps.
 */
package app.ui.unlock.onboarding

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // do nothing
    }
}
