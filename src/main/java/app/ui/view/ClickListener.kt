/*
 * Adapts a lambda to View.OnClickListener, passing the clicked view through.
 */
package app.ui.view

import android.view.View

class ClickListener(private val action: (v: View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) = action(v)
}
