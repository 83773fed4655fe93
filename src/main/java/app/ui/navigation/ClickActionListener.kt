/*
 * Adapts a no-argument lambda into a view click listener, ignoring the clicked view.
 */
package app.ui.navigation

import android.view.View

class ClickActionListener(
    private val action: () -> Unit
) : View.OnClickListener {

    override fun onClick(view: View?) {
        action()
    }
}
