/*
 * Adapts a plain string callback to a LiveData Observer by forwarding each value.
 */
package app.memory.manager

import androidx.lifecycle.Observer

internal class InvokeObserver(
    private val body: (String) -> Unit
) : Observer<String> {

    override fun onChanged(value: String) {
        body.invoke(value)
    }

}
