/*
 * Callable action that resets the LiveData value to null; setValue requires the main thread.
 */
package app.ui.view

import androidx.lifecycle.MutableLiveData

class ClearViewModelAction<T>(private val liveData: MutableLiveData<T?>) : () -> Unit {
    override fun invoke() {
        liveData.value = null
    }
}
