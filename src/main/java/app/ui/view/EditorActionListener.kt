/*
 * Runs the action and consumes the event only when the editor action id matches; other ids return
 * false, so default handling continues.
 */
package app.ui.view

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener(private val actionId: Int, private val action: () -> Unit)
    : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, id: Int, event: KeyEvent?): Boolean {
        if (id == actionId) {
            action()
            return true
        }
        return false
    }
}
