/*
 * Wraps a TextWatcher around a lambda that receives the full current text on every change; a null
 * sequence arrives as the string "null" because Kotlin's toString on a nullable value yields it.
 */
package app.ui.view

import android.text.Editable
import android.text.TextWatcher

class TextChangedListener(private val callback: (q: String) -> Unit) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
        // nothing to do
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing to do
    }
}
