/*
 * Adapts a Kotlin lambda to a LiveData Observer, forwarding every new value.
 */
package app.ui.view

import androidx.lifecycle.Observer

class ObserverAdapter<T> (private val callback: (param: T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = callback(t)

}
